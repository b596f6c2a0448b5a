// Stand-in for the Unity SCAR adapter's rewarded ad loader.
package scarrewarded;

import admob.FullScreenCallback;
import com.unity3d.scar.adapter.common.d_2;
import scarcommon.LoadedAds;
import scarcommon.ScarAdLoader;

public class RewardedAdLoader extends ScarAdLoader {
    public RewardedAdLoader(d_2 scarListener, FullScreenCallback contentCallback, LoadedAds adHolder) {
        super(scarListener, contentCallback, adHolder, 1);
    }
}
