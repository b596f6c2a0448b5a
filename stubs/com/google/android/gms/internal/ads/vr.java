// Stand-in for Google Mobile Ads' component context: the app context (v) and app version (B).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class vr {
    public final Context v;
    public final String B;

    public vr(Context v, String appVersion) {
        this.v = v;
        this.B = appVersion;
    }
}
