package ads;

import android.content.SharedPreferences;
import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import compat.CompatActivity;

/**
 * Show listener for the rewarded placement. On start it sets "isIntAdsShowing", the same flag the
 * interstitial paths use, and completion and failure clear it. Both report through onUnavailable;
 * completion loads the placement again for the next show.
 */
public final class RewardedShowListener implements IUnityAdsShowListener {

    public final AdManager manager;
    public final RewardedCallback callback;

    public RewardedShowListener(AdManager manager, RewardedCallback callback,
                                CompatActivity activity) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void onUnityAdsShowClick(String placementId) {
        Log.v("Unity Ads", "onUnityAdsShowClick: " + placementId);
    }

    @Override
    public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        Log.v("Unity Ads", "onUnityAdsShowComplete: " + placementId);
        callback.onUnavailable();
        manager.loadRewarded();
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false).apply();
    }

    @Override
    public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        callback.onUnavailable();
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false).apply();
    }

    @Override
    public final void onUnityAdsShowStart(String placementId) {
        // Writes go to whatever editor AdManager holds, so showRewarded must have set it before
        // this fires.
        Log.v("Unity Ads", "onUnityAdsShowStart: " + placementId);
        ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", true).apply();
    }
}
