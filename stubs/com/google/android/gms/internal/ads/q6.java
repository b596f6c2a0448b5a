// Stand-in for Google Mobile Ads' ad loader: a non-empty ad unit id loads, any other fails; results come on the main looper.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import adrequest.AdRequestData;
import errors.AdLoadError;

public class q6 {
    public void i(AdRequestData request, String adUnit, ap options, Ho callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnit != null && !adUnit.isEmpty()) {
                callback.onAdLoaded();
            } else {
                callback.onAdFailedToLoad(new AdLoadError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
            }
        });
    }
}
