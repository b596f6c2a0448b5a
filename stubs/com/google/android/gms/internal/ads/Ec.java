// Stand-in for Google Mobile Ads' device info: the screen density (j).
package com.google.android.gms.internal.ads;

public final class Ec {
    public final float j;

    public Ec(float density) {
        this.j = density;
    }
}
