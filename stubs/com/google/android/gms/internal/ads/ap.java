// Stand-in for Google Mobile Ads' app-open ad options: the requested orientation (a).
package com.google.android.gms.internal.ads;

public final class ap {
    public final int a;

    public ap(int orientation) {
        this.a = orientation;
    }
}
