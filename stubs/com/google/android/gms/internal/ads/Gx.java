// Stand-in for Tink's AesEaxParameters.Variant.
package com.google.android.gms.internal.ads;

public final class Gx {
    public static final Gx x = new Gx("CRUNCHY");
    public static final Gx y = new Gx("TINK");
    public static final Gx z = new Gx("NO_PREFIX");

    private final String name;

    private Gx(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
