/*
 * Loads and shows ads and keeps a preferences flag, isIntAdsShowing, that the callback and
 * listener classes set and clear. Each interstitial load and each Unity show stores a fresh
 * preferences editor in editor, and those classes later write through it, so editor must be set
 * before their first callback. The load callback sets interstitialAd, and a failed load, a
 * dismissal or a failed show clears it. While it is non-null, loadInterstitial does nothing. The
 * tally methods add to their counters under the instance lock and settle source once the sum
 * reaches totalTasks.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import adclient.ClientRegistry;
import admob.AdLoadRequest;
import admob.BannerSize;
import admob.BannerView;
import adutil.AdUtilities;
import app.wallpaper.ads.ActionDispatcher;
import fullscreen.FullScreenAd;
import tasks.CanceledListener;
import tasks.FailureListener;
import tasks.SuccessListener;
import tasks.TaskSource;
import alert.ThemedAlertDialog;
import compat.CompatActivity;
import utils.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.galsarex.wall_craft.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;

import java.util.concurrent.ExecutionException;

/**
 * Process-wide ad coordinator for AdMob banners and interstitials and Unity placements, which also
 * tallies task outcomes. The editor, interstitialAd and dialog fields are untyped and cast
 * differently on each ad path; the tally keeps its own source and failure.
 */
public final class AdManager implements FailureListener, CanceledListener, SuccessListener {

    /**
     * Set by the first getInstance call and returned by every later one.
     */
    public static AdManager instance;

    /**
     * Target count for the tally; loadUnityInterstitial also passes it as the mediation ordinal
     * and increments it on each online call.
     */
    public int totalTasks;
    /**
     * Starts at 1 and serves two uses: the tally's success count and the gate in showRewarded,
     * which resets it to 1 after each show it lets through.
     */
    public int successCount;
    public int failureCount;
    public int cancelCount;
    public boolean cancelled;
    /**
     * A SharedPreferences.Editor for the controllingOverlappingOpenAds file, replaced on each
     * interstitial load and Unity show.
     */
    public Object editor;
    /**
     * A FullScreenAd or null; every use casts it.
     */
    public Object interstitialAd;
    /**
     * A ThemedAlertDialog or null, dismissed on several show paths; nothing in this class assigns
     * it.
     */
    public Object dialog;
    /**
     * checkAllDone settles this source, which is not assigned in this class.
     */
    public TaskSource source;
    public Exception failure;

    public static AdManager getInstance() {
        if (instance == null) {
            AdManager manager = new AdManager();
            manager.totalTasks = 1;
            manager.successCount = 1;
            manager.failureCount = 1;
            manager.cancelCount = 0;
            manager.cancelled = false;
            instance = manager;
        }
        return instance;
    }

    /**
     * Sizes an adaptive banner from the container width in dp. The banner is added to container
     * only on a successful load, through AdListenerAdapter kind 0.
     */
    public static void loadBanner(CompatActivity activity, RelativeLayout container) {
        Context context = activity;
        BannerView adView = new BannerView(activity);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdLoadRequest fres = new AdLoadRequest(builder);
        float adWidthPixels = 0;
        float density = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics windowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            // A container that has not been laid out yet reports width 0, so the window width is
            // used instead.
            adWidthPixels = container.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = windowMetrics.getBounds().width();
            }
            density = activity.getResources().getDisplayMetrics().density;

        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(displayMetrics);
            adWidthPixels = container.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = displayMetrics.widthPixels;
            }
            density = displayMetrics.density;
        }
        // Converts pixels to dp; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (adWidthPixels / density);
        BannerSize standardSize = BannerSize.STANDARD;
        AdUtilities utilities = ClientRegistry.utilities;
        // Prefers the application context's resources and falls back to the activity's.
        Resources resources = (activity.getApplicationContext() != null
                ? activity.getApplicationContext() : context).getResources();
        DisplayMetrics screenMetrics;
        int screenHeightDp;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && resources.getConfiguration() != null) {
            // Screen height in dp; for example, 2340 px / 2.625 = 891.4, which rounds to 891.
            screenHeightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            // -1 marks unreadable metrics and selects BannerSize.INVALID below.
            screenHeightDp = -1;
        }
        BannerSize adsize;
        if (screenHeightDp == -1) {
            adsize = BannerSize.INVALID;
        } else {
            // height scales with the width, capped at 15% of the screen height (max 90dp), at least 50dp
            int maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15F));
            int height;
            // Example: with adWidth 411 and a 891 dp screen, maxHeight is min(90, 134) = 90, the
            // last branch gives round(64.2) = 64, and the clamp keeps 64.
            if (adWidth > 655) {
                height = Math.round(adWidth / 728.0F * 90.0F);
            } else if (adWidth > 632) {
                height = 81;
            } else if (adWidth > 526) {
                height = Math.round(adWidth / 468.0F * 60.0F);
            } else if (adWidth > 432) {
                height = 68;
            } else {
                height = Math.round(adWidth / 320.0F * 50.0F);
            }
            height = Math.max(Math.min(height, maxHeight), 50);
            adsize = new BannerSize(adWidth, height);
        }
        adsize.adaptive = true;
        adView.setAdSize(adsize);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        adView.loadAd(fres);
        adView.setAdListener(new AdListenerAdapter(container , 0, adView));

    }

    /**
     * A fresh editor is taken even when the method returns early, and a held ad is kept until it
     * is shown or fails.
     */
    public void loadInterstitial(Context context) {
        editor = context.getSharedPreferences("controllingOverlappingOpenAds",
                Context.MODE_PRIVATE).edit();
        if ((FullScreenAd) interstitialAd != null) {
            return;
        }
        String adUnitId =
                ((SharedPreferences) ActionDispatcher.getInstance().target).getString("InterstitialAdId", "");
        AdLoadRequest request = new AdLoadRequest(new AdRequest.Builder());
        FullScreenAd.load(
                context,
                adUnitId,
                request,
                new AdLoadCallbackAdapter(this, 0)
        );
    }

    /**
     * With an ad ready, the dialog is dismissed and InterstitialCallback runs the callback after
     * the dismissal or a failed show. With no ad, the callback runs at once, a load starts and the
     * dialog is dismissed.
     */
    public void showInterstitial(Activity activity, OnCompleteListener callback) {
        if ((FullScreenAd) interstitialAd != null) {
            if (dialog != null) {
                ((ThemedAlertDialog) dialog).dismiss();
            }
            ((FullScreenAd) interstitialAd).setCallback(new InterstitialCallback(this, callback, activity));
            ((FullScreenAd) interstitialAd).show(activity);
        } else {
            callback.onComplete();
            loadInterstitial(activity);
            if (dialog != null) {
                ((ThemedAlertDialog) dialog).dismiss();
            }
        }
    }

    public void loadUnityInterstitial(Context context) {
        // Unity paths are gated by AppUtils.isOnline. When it returns false, the load is skipped
        // without notice.
        if (AppUtils.isOnline(context)) {
            String placementId = ((SharedPreferences) ActionDispatcher.getInstance().target)
                    .getString("UnityInterstitialAdId", "");
            PlayerMetaData playerMetaData =
                    new PlayerMetaData(context);
            playerMetaData.setServerId("sampleserver");
            playerMetaData.commit();
            MediationMetaData mediationMetaData =
                    new MediationMetaData(context);
            // With totalTasks starting at 1, the first online load passes ordinal 1, the next
            // passes 2, and so on.
            mediationMetaData.setOrdinal(totalTasks++);
            mediationMetaData.commit();
            Log.v("Unity Ads", "Loading ad for " + placementId + "...");
            UnityAds.load(placementId, new UnityLoadLogger());
        }
    }

    public void loadRewarded() {
        UnityAds.load(((SharedPreferences) ActionDispatcher.getInstance().target)
                .getString("RewardedInterstitialAdId", ""), new UnityLoadListener());
    }

    public void showUnityInterstitial(Activity activity, OnCompleteListener callback) {
        // The show listener writes its flag through this editor, as showRewarded's does.
        editor = activity.getSharedPreferences("controllingOverlappingOpenAds",
                Context.MODE_PRIVATE).edit();
        // When offline, the callback still runs so the caller's flow continues, a toast is shown
        // and nothing is loaded.
        if (AppUtils.isOnline(activity)) {
            UnityAds.show(activity,
                    ((SharedPreferences) ActionDispatcher.getInstance().target).getString("UnityInterstitialAdId", ""),
                    new UnityAdsShowOptions(), new InterstitialShowListener(this,
                            callback, activity));
        } else {
            callback.onComplete();
            Toast.makeText(activity, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }
    }

    public void showRewarded(CompatActivity activity, RewardedCallback callback) {
        editor = activity.getSharedPreferences("controllingOverlappingOpenAds",
                Context.MODE_PRIVATE).edit();
        // The offline path returns without touching successCount. Past this point,
        // getLoadMoreAdCount must not be 0, or the modulo below throws ArithmeticException; with a
        // count of 1, every call shows.
        if (!AppUtils.isOnline(activity)) {
            callback.onUnavailable();
            return;
        }

        // Only every Nth call reaches the show, where N is getLoadMoreAdCount. With N = 3, counts
        // 1 and 2 step the counter and report unavailable, and count 3 shows and restarts at 1.
        if ((successCount % ActionDispatcher.getInstance().getLoadMoreAdCount()) != 0) {
            successCount++;
            callback.onUnavailable();
            return;
        }
        successCount = 1;
        UnityAds.show(activity,
                ((SharedPreferences) ActionDispatcher.getInstance().target).getString("RewardedInterstitialAdId", ""),
                new UnityAdsShowOptions(), new RewardedShowListener(this, callback, activity));
    }

    /**
     * Each outcome updates its counter under the instance lock and then asks checkAllDone whether
     * every expected outcome has arrived.
     */
    @Override
    public void onSuccess(Object o) {
        synchronized (this) {
            successCount += 1;
            checkAllDone();
        }
    }

    @Override
    public void onFailure(Exception e) {
        synchronized (this) {
            failureCount += 1;
            // Only the latest failure is kept as the cause.
            failure = e;
            checkAllDone();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (this) {
            cancelCount += 1;
            cancelled = true;
            checkAllDone();
        }
    }

    /**
     * Settles only when the sum equals totalTasks exactly. A failure takes priority over a
     * cancellation, and a cancellation over success. For example, totalTasks 3 with one failure
     * gives the message "1 out of 3 underlying tasks failed".
     */
    public void checkAllDone() {
        if (successCount + failureCount + cancelCount
                == totalTasks) {
            if (failure != null) {
                source.setException(
                        new ExecutionException(
                                failureCount + " out of " + totalTasks +
                                        " underlying tasks failed", failure));
            } else if (cancelled) {
                source.cancel();
            } else {
                source.setResult(null);
            }
        }
    }
}
