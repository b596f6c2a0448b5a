// Stand-in for the Unity SCAR adapter's interstitial (v2) ad loader.
package scarinterstitialv2;

import admob.FullScreenCallback;
import com.unity3d.scar.adapter.common.d_2;
import scarcommon.LoadedAds;
import scarcommon.ScarAdLoader;

public class InterstitialAdLoaderV2 extends ScarAdLoader {
    public InterstitialAdLoaderV2(d_2 scarListener, FullScreenCallback contentCallback, LoadedAds adHolder) {
        super(scarListener, contentCallback, adHolder, 3);
    }
}
