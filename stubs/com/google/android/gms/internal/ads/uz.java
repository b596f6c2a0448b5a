// Stand-in for Tink's HmacParameters: key size in bytes (a) and variant (c).
package com.google.android.gms.internal.ads;

public final class uz {
    public final int a;
    public final tz c;

    public uz(int keySizeBytes, tz variant) {
        this.a = keySizeBytes;
        this.c = variant;
    }

    // Every variant but NO_PREFIX needs a key id.
    public boolean a() {
        return c != tz.e;
    }
}
