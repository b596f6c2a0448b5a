// Stand-in for the Unity SCAR adapter's holder of the loaded Google ads.
package scarcommon;

import fullscreen.FullScreenAd;

public class LoadedAds {
    public FullScreenAd rewardedAd;
    public FullScreenAd interstitialAd;
}
