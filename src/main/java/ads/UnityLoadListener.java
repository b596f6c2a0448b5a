/*
 * Logs Unity Ads load results for a placement: verbose on success, and error with the error and
 * message on failure. AdManager.loadRewarded uses it, and nothing else is done with the result.
 */
package ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    @Override
    public final void onUnityAdsAdLoaded(String placementId) {
        Log.v("Unity Ads", "Ad for " + placementId + " loaded");
    }

    @Override
    public final void onUnityAdsFailedToLoad(
            String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Log.e(
                "Unity Ads",
                "Ad for "
                        + placementId
                        + " failed to load: ["
                        + error
                        + "] "
                        + message
        );
    }
}
