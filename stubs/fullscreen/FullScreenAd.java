// Stand-in for Google Mobile Ads' InterstitialAd/RewardedAd: loads for a non-empty ad unit id; show reports showed, impression, then dismissed; all on the main looper.
package fullscreen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import admob.AdLoadRequest;
import admob.FullScreenCallback;
import errors.AdLoadError;

/**
 * Unlike Google Mobile Ads, this stub loads for any non-empty ad unit id without a request, and
 * show displays nothing, only firing the callbacks.
 */
public class FullScreenAd {
    public final String adUnitId;
    private FullScreenCallback callback;

    public FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty()) {
                callback.onAdLoaded(new FullScreenAd(adUnitId));
            } else {
                callback.onAdFailedToLoad(new AdLoadError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
            }
        });
    }

    public void setCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
