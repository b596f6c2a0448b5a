// Stand-in for a Google Mobile Ads ad loader that is told, per ad unit, why a load failed.
package com.google.android.gms.internal.ads;

import android.util.Log;

import errors.AdLoadError;

public class qm {
    public static String Z3(AdLoadError error) {
        return error.code + ": " + error.message;
    }

    public void a4(String error, String adUnitId) {
        Log.w("Ads", "Failed to load ad for " + adUnitId + ": " + error);
    }
}
