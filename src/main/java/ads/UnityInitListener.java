/*
 * Logs the Unity Ads initialization result and calls InitCallback.onReady only on success. On
 * failure, the error and message are logged and the callback is never called, so a waiting caller
 * gets no signal.
 */
package ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final InitCallback callback;

    public UnityInitListener(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete() {
        Log.v("Unity Ads", "Unity Ads initialization complete");
        callback.onReady();
    }

    @Override
    public final void onInitializationFailed(
            UnityAds.UnityAdsInitializationError error, String message) {
        Log.e(
                "Unity Ads",
                "Unity Ads initialization failed: ["
                        + error
                        + "] "
                        + message
        );
    }
}
