// Stand-in for Tink's HmacParameters.Variant.
package com.google.android.gms.internal.ads;

public final class tz {
    public static final tz b = new tz("LEGACY");
    public static final tz c = new tz("CRUNCHY");
    public static final tz d = new tz("TINK");
    public static final tz e = new tz("NO_PREFIX");

    private final String name;

    private tz(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
