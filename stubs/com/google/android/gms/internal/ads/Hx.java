// Stand-in for Tink's AesEaxParameters: key size in bytes (a) and variant (c).
package com.google.android.gms.internal.ads;

public final class Hx {
    public final int a;
    public final Gx c;

    public Hx(int keySizeBytes, Gx variant) {
        this.a = keySizeBytes;
        this.c = variant;
    }

    // Every variant but NO_PREFIX needs a key id.
    public boolean a() {
        return c != Gx.z;
    }
}
