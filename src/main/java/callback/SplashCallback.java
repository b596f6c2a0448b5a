package callback;

import ads.AdManager;
import ads.InitCallback;

import android.app.Activity;

/**
 * Kind 6: once Unity Ads is ready on the splash, the first interstitial is loaded for the lists
 * and the rewarded placement for load more.
 */
public final class SplashCallback implements InitCallback {
    public final Activity activity;
    public final int kind;

    public SplashCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onReady() {
        AdManager.getInstance().loadUnityInterstitial(activity);
        AdManager.getInstance().loadRewarded();
    }
}
