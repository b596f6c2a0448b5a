// Stand-in for a media library's subtitle cue: text, alignment, bitmap, line and position with their anchors, sizes and colour.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.text.Layout;

public final class zh {
    public final CharSequence a;
    public final Layout.Alignment b;
    public final Layout.Alignment c;
    public final Bitmap d;
    // -Float.MAX_VALUE: no line position.
    public final float e;
    public final int f;
    public final int g;
    public final float h;
    public final int i;
    public final int j;
    public final float k;
    public final float l;
    public final float m;
    public final int n;
    public final int o;

    /**
     * No check that a cue has either text or a bitmap, which the media library's Cue enforces.
     */
    public zh(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, Bitmap bitmap,
            float line, int lineType, int lineAnchor, float position, int positionAnchor, float size,
            float bitmapHeight, int textSizeType, float textSize, int windowColor, int verticalType) {
        this.a = text;
        this.b = textAlignment;
        this.c = multiRowAlignment;
        this.d = bitmap;
        this.e = line;
        this.f = lineType;
        this.g = lineAnchor;
        this.h = position;
        this.i = positionAnchor;
        this.l = size;
        this.m = bitmapHeight;
        this.j = textSizeType;
        this.k = textSize;
        this.n = windowColor;
        this.o = verticalType;
    }
}
