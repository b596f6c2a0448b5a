// Stand-in for Google Mobile Ads' AdListener: the events of a banner view, each empty by default.
package admob;

import errors.AdLoadError;

public abstract class AdEventListener {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
