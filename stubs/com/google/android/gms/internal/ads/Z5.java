// Stand-in for a Google Mobile Ads internal hash entry: a window's hash (b), its text and token count.
package com.google.android.gms.internal.ads;

public final class Z5 {
    public final long b;
    public final String a;
    public final int c;

    public Z5(long hash, String text, int tokens) {
        this.b = hash;
        this.a = text;
        this.c = tokens;
    }
}
