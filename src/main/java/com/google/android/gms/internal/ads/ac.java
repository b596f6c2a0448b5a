package com.google.android.gms.internal.ads;

/** Holder of three parts chosen by kind: 3 is a list screen's binding (w root, x empty state, y list). */
public final class ac {
    public final Object w;
    public final Object x;
    public final Object y;
    public final int kind;

    public ac(Object w, Object x, Object y, int kind) {
        this.w = w;
        this.x = x;
        this.y = y;
        this.kind = kind;
    }
}
