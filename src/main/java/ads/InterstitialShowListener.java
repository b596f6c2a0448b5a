/*
 * Handles the Unity interstitial show started by showUnityInterstitial. At start it dismisses any
 * manager dialog and sets isIntAdsShowing. Completion or failure runs the caller's callback,
 * starts the next load, dismisses the dialog and clears the flag. The callback is called without a
 * null check, so callers must pass one.
 */
package ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import alert.ThemedAlertDialog;

public final class InterstitialShowListener implements IUnityAdsShowListener {

    public final AdManager manager;
    public final OnCompleteListener callback;
    public final Activity activity;

    public InterstitialShowListener(AdManager manager, OnCompleteListener callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        Log.v("Unity Ads", "onUnityAdsShowClick: " + placementId);
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.v("Unity Ads", "onUnityAdsShowComplete: " + placementId);
        callback.onComplete();
        // The reload goes through loadUnityInterstitial, which skips the load when offline.
        manager.loadUnityInterstitial(activity);
        if (manager.dialog != null) {
            ((ThemedAlertDialog) manager.dialog).dismiss();
        }
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false).apply();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        // On failure the callback runs before logging, as it does on completion, so the caller's
        // flow continues without an ad.
        callback.onComplete();
        Log.e("Unity Ads", "onUnityAdsShowFailure: " + error + " - " + message);
        manager.loadUnityInterstitial(activity);
        if (manager.dialog != null) {
            ((ThemedAlertDialog) manager.dialog).dismiss();
        }
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false).apply();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        Log.v("Unity Ads", "onUnityAdsShowStart: " + placementId);
        if (manager.dialog != null) {
            ((ThemedAlertDialog) manager.dialog).dismiss();
        }
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", true).apply();
    }

}
