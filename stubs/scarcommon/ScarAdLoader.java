// Stand-in for the Unity SCAR adapter's ad loaders: loads a Google full-screen ad whose result AdLoadCallbackAdapter files by kind.
package scarcommon;

import android.content.Context;

import admob.AdLoadRequest;
import admob.FullScreenCallback;
import ads.AdLoadCallbackAdapter;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.d_2;
import fullscreen.FullScreenAd;

public abstract class ScarAdLoader {
    public final d_2 scarListener;
    public final FullScreenCallback contentCallback;
    public final LoadedAds adHolder;
    public ScarLoadListener loadListener;
    // AdLoadCallbackAdapter's kind: 1 rewarded, 2 interstitial, 3 interstitial v2
    private final int kind;

    protected ScarAdLoader(d_2 scarListener, FullScreenCallback contentCallback, LoadedAds adHolder, int kind) {
        this.scarListener = scarListener;
        this.contentCallback = contentCallback;
        this.adHolder = adHolder;
        this.kind = kind;
    }

    public void load(Context context, String adUnitId) {
        FullScreenAd.load(context, adUnitId, new AdLoadRequest(new AdRequest.Builder()), new AdLoadCallbackAdapter(this, kind));
    }
}
