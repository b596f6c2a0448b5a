/*
 * Turns full-screen load results into updates on one of four owners, chosen by kind: the
 * AdManager, the rewarded loader, the interstitial loader or the second interstitial loader. On
 * failure, AdManager clears its ad and writes a false isIntAdsShowing flag, while each loader
 * passes the code and the error text to its scarListener. On success, AdManager only stores the
 * ad. Each loader instead notifies its scarListener, attaches its content callback, stores the ad
 * in its holder and then informs an optional loadListener.
 */
package ads;

import android.content.SharedPreferences;
import android.util.Log;

import errors.AdLoadError;
import fullscreen.FullScreenAd;
import fullscreen.LoadCallback;
import scarcommon.ScarLoadListener;
import scarinterstitial.InterstitialAdLoader;
import scarinterstitialv2.InterstitialAdLoaderV2;
import scarrewarded.RewardedAdLoader;

import com.unity3d.scar.adapter.common.d_2;

public final class AdLoadCallbackAdapter extends LoadCallback {
    // 0: AdManager, 1: rewarded loader, 2: interstitial loader, other: interstitial loader v2
    public final int kind;
    /**
     * Must be an instance of the class that kind selects, or the casts below throw.
     */
    public final Object owner;

    public AdLoadCallbackAdapter(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        switch (kind) {
            case 0:
                Log.w("ads", "load interstitial onAdFailedToLoad : " + adError.message);
                // loadInterstitial sets editor before it starts the request, so the editor exists
                // when a failure arrives here.
                AdManager manager = (AdManager) owner;
                // Clearing the ad lets a later loadInterstitial start a new request, because that
                // method returns early while an ad is held.
                manager.interstitialAd = null;

                ((SharedPreferences.Editor) manager.editor).putBoolean("isIntAdsShowing", false);
                ((SharedPreferences.Editor) manager.editor).apply();

                return;
            case 1:
                d_2 scarListener = ((RewardedAdLoader) owner).scarListener;
                // The full error string travels with the numeric code, so the listener gets both.
                String errToString = adError.toString();
                scarListener.onAdFailedToLoad(adError.code, errToString);
                return;
            case 2:
                scarListener = ((InterstitialAdLoader) owner).scarListener;
                errToString = adError.toString();
                scarListener.onAdFailedToLoad(adError.code, errToString);

                return;
            default:
                scarListener = ((InterstitialAdLoaderV2) owner).scarListener;
                errToString = adError.toString();
                scarListener.onAdFailedToLoad(adError.code, errToString);
        }
    }

    @Override
    public final void onAdLoaded(Object loadObj) {
        switch (kind) {
            case 0:
                FullScreenAd interstitialAd = (FullScreenAd) loadObj;
                ((AdManager) owner).interstitialAd = interstitialAd;
                return;
            case 1: {
                FullScreenAd adObj = (FullScreenAd) loadObj;
                RewardedAdLoader rvObj = (RewardedAdLoader) owner;
                d_2 mainListener = rvObj.scarListener;
                // The order is: scarListener told, content callback attached, ad stored in the
                // holder, then loadListener, which is skipped when null. The other two loader
                // branches repeat this order.
                mainListener.onAdLoaded();
                adObj.setCallback(rvObj.contentCallback);
                rvObj.adHolder.rewardedAd = adObj;
                ScarLoadListener loadListener = rvObj.loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                return;
            }
            case 2: {
                FullScreenAd adObj = (FullScreenAd) loadObj;
                InterstitialAdLoader intObj = (InterstitialAdLoader) owner;
                d_2 mainListener2 = intObj.scarListener;
                mainListener2.onAdLoaded();
                adObj.setCallback(intObj.contentCallback);
                intObj.adHolder.interstitialAd = adObj;
                ScarLoadListener loadListener = intObj.loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
                return;
            }
            // Any kind other than 0, 1 or 2 lands here and treats owner as InterstitialAdLoaderV2.
            default: {
                FullScreenAd adObj = (FullScreenAd) loadObj;
                InterstitialAdLoaderV2 intObj2 = (InterstitialAdLoaderV2) owner;
                d_2 mainListener3 = intObj2.scarListener;
                mainListener3.onAdLoaded();
                adObj.setCallback(intObj2.contentCallback);
                intObj2.adHolder.interstitialAd = adObj;
                ScarLoadListener loadListener = intObj2.loadListener;
                if (loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }
        }
    }
}
