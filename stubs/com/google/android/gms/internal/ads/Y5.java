// Stand-in for a Google Mobile Ads internal hash encoder: writes a hash as fixed-width big-endian bytes.
package com.google.android.gms.internal.ads;

public final class Y5 {
    // Width in 16-bit units, so 2 gives four bytes per hash.
    public final int units;

    public Y5(int units) {
        this.units = units;
    }

    public byte[] n1(long hash) {
        byte[] out = new byte[units * 2];
        for (int i = out.length - 1; i >= 0; i--) {
            out[i] = (byte) hash;
            hash >>= 8;
        }
        return out;
    }
}
