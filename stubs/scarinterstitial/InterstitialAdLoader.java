// Stand-in for the Unity SCAR adapter's interstitial ad loader.
package scarinterstitial;

import admob.FullScreenCallback;
import com.unity3d.scar.adapter.common.d_2;
import scarcommon.LoadedAds;
import scarcommon.ScarAdLoader;

public class InterstitialAdLoader extends ScarAdLoader {
    public InterstitialAdLoader(d_2 scarListener, FullScreenCallback contentCallback, LoadedAds adHolder) {
        super(scarListener, contentCallback, adHolder, 2);
    }
}
