// Stand-in for Google Mobile Ads' ad-load callback of a mediation holder (kind 27): a loaded ad is recorded in the holder's second.
package com.google.android.gms.internal.ads;

import android.util.Log;

import app.ads.MultiTypeHolder;
import errors.AdLoadError;

public final class Ho {
    public final MultiTypeHolder holder;
    public final int kind;

    public Ho(MultiTypeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public void onAdLoaded() {
        synchronized (holder) {
            holder.second = this;
        }
    }

    public void onAdFailedToLoad(AdLoadError error) {
        Log.w("Ads", "Ad failed to load: " + error);
    }
}
