// Stand-in for Google Mobile Ads' ad info: request settings, device density and app version together.
package com.google.android.gms.internal.ads;

public final class yr {
    public final String adUnitId;
    public final String format;
    public final float density;
    public final String appVersion;
    public final long requestTimeMillis;

    public yr(String adUnitId, String format, float density, String appVersion, long requestTimeMillis) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.density = density;
        this.appVersion = appVersion;
        this.requestTimeMillis = requestTimeMillis;
    }
}
