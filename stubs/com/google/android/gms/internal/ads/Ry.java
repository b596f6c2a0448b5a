// Stand-in for Tink's output-prefix helper: no prefix, or a 5-byte prefix (marker byte + big-endian key id).
package com.google.android.gms.internal.ads;

public final class Ry {
    public static final eB a = new eB(new byte[0]);

    // Prefix with marker 0x01.
    public static eB a(Integer id) {
        return prefix((byte) 1, id);
    }

    // Prefix with marker 0x00.
    public static eB b(Integer id) {
        return prefix((byte) 0, id);
    }

    private static eB prefix(byte marker, int id) {
        return new eB(new byte[] {marker, (byte) (id >>> 24), (byte) (id >>> 16), (byte) (id >>> 8), (byte) id});
    }
}
