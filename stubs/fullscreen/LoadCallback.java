// Stand-in for Google Mobile Ads' FullScreenContent load callback (InterstitialAdLoadCallback and the like).
package fullscreen;

import errors.AdLoadError;

public abstract class LoadCallback {
    public abstract void onAdFailedToLoad(AdLoadError error);

    public abstract void onAdLoaded(Object ad);
}
