/*
 * Closes out an AdMob interstitial show for AdManager. When the ad shows, isIntAdsShowing is set.
 * A dismissal or a failed show clears the stored ad and the flag, runs the optional completion
 * callback and starts the next load. Click and impression are ignored.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;

import admob.FullScreenCallback;
import admob.ShowError;

public final class InterstitialCallback extends FullScreenCallback {

    public final AdManager manager;
    public final OnCompleteListener callback;
    public final Activity activity;

    public InterstitialCallback(AdManager manager, OnCompleteListener callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing interstitialAd first lets the loadInterstitial call below start a request
        // instead of returning early.
        manager.interstitialAd = null;
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false).apply();
        if (callback != null) {
            callback.onComplete();
        }
        manager.loadInterstitial(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(ShowError adError) {
        // A failed show ends as a dismiss does: the ad and the flag are cleared, the caller
        // continues and a reload starts.
        manager.interstitialAd = null;
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false).apply();
        if (callback != null) {
            callback.onComplete();
        }
        manager.loadInterstitial(activity);
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", true).apply();
    }
}
