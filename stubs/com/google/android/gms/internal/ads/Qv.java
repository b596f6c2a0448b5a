// Stand-in for Google Mobile Ads' base encoding: d is the lower-case hex encoding.
package com.google.android.gms.internal.ads;

public final class Qv {
    public static final Qv d = new Qv();

    public Qv d() {
        return this;
    }

    // Hex of the first length bytes.
    public String g(int length, byte[] bytes) {
        StringBuilder sb = new StringBuilder(length * 2);
        for (int i = 0; i < length; i++) {
            sb.append(Character.forDigit((bytes[i] >> 4) & 0xF, 16)).append(Character.forDigit(bytes[i] & 0xF, 16));
        }
        return sb.toString();
    }
}
