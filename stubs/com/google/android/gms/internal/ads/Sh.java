// Stand-in for Google Mobile Ads' request settings: h() gives the ad unit (d), format (f) and request time (j).
package com.google.android.gms.internal.ads;

public final class Sh {
    public static final class Info {
        public final String d;
        public final String f;
        public final long j;

        Info(String d, String f, long j) {
            this.d = d;
            this.f = f;
            this.j = j;
        }
    }

    private final Info info;

    public Sh(String adUnitId, String format, long requestTimeMillis) {
        this.info = new Info(adUnitId, format, requestTimeMillis);
    }

    public Info h() {
        return info;
    }
}
