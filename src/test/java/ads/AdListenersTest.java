/*
 * Robolectric tests that drive each listener through its real ad source and check what it
 * forwarded, either by recording into the shared calls list or by searching ShadowLog. The main
 * looper is idled after asynchronous loads so their callbacks have run before any assert. Covered
 * are the banner listener, the listener wrapping a MultiTypeHolder, the ad-loader failure path,
 * the three SCAR loaders sharing one LoadedAds, and the Unity initialization and load listeners.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import admob.BannerView;
import admob.FullScreenCallback;
import app.ads.MultiTypeHolder;
import com.google.ads.mediation.a_2;
import com.google.android.gms.internal.ads.Ho;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.qm;
import com.unity3d.ads.UnityAds;
import com.unity3d.scar.adapter.common.d_2;
import errors.AdLoadError;
import scarcommon.LoadedAds;
import scarcommon.ScarAdLoader;
import scarinterstitial.InterstitialAdLoader;
import scarinterstitialv2.InterstitialAdLoaderV2;
import scarrewarded.RewardedAdLoader;

/** The ad listeners and load callbacks, each called by its ad source. */
@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * One no-fill error with code 3 shared by the failure tests; its code and message reappear in
     * the recorded strings, e.g. "failed 3" and "unit-7 3: No fill.".
     */
    private final AdLoadError error = new AdLoadError(3, "No fill.", "com.google.android.gms.ads");

    /**
     * Runs every task queued on the main looper, so ad callbacks posted there fire before the
     * asserts.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * True when any log entry under tag contains text; used where a listener only logs instead of
     * calling back.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void bannerLoadFailureOnlyLogs() {
        RelativeLayout container = new RelativeLayout(app);
        BannerView banner = new BannerView(app);
        // Kind 0 ties the listener to this container and banner; after the failed load the
        // container must stay empty and only a log line records the failure.
        banner.setAdListener(new AdListenerAdapter(container, 0, banner));
        banner.loadAd(null); // no ad unit id
        idle();
        assertEquals(0, container.getChildCount());
        assertTrue(logged("banner admob", "onAdFailedToLoad: Invalid ad unit ID."));
    }

    /**
     * Records each forwarded event by name; c throws RemoteException so the test can check that
     * this failure is only logged by the listener.
     */
    private final Ta mediation = new Ta() {
        public void A(int code) { calls.add("A"); }
        public void Q2(Bundle e) { calls.add("failed " + e.getInt("code")); }
        public void o() { calls.add("opened"); }
        public void c() throws RemoteException { throw new RemoteException("gone"); }
        public void b() { calls.add("clicked"); }
        public void l() { calls.add("impression"); }
    };

    @Test
    public void mediationHolderForwardsEventsClicksOnlyWhenOverriddenOrLoaded() {
        MultiTypeHolder holder = new MultiTypeHolder(mediation);
        // Kind 1 with the holder: events reach the mediation object through the holder rather than
        // a container.
        AdListenerAdapter listener = new AdListenerAdapter(null, 1, holder);
        listener.onAdOpened();
        listener.onAdFailedToLoad(error);
        listener.onAdClosed(); // its remote failure is only logged
        // From this call on, seven clicks and impressions are made but the final list holds only
        // four of them; whether one is forwarded depends on the mapper set on the holder, its n
        // and m flags, and the load that Ho reports.
        listener.onAdClicked(); // no mapper
        a_2 mapper = new a_2();
        holder.first = mapper;
        listener.onAdClicked();
        listener.onAdImpression();
        mapper.n = true;
        listener.onAdClicked();
        mapper.m = true;
        listener.onAdImpression();
        mapper.n = mapper.m = false;
        // Both flags are cleared first, so the last click and impression hinge on this load
        // reported through Ho with kind 27.
        new Ho(holder, 27).onAdLoaded();
        listener.onAdClicked();
        listener.onAdImpression();
        assertEquals(List.of("opened", "failed 3", "clicked", "impression", "clicked", "impression"), calls);
        // The RemoteException from c, raised while closing, surfaces only as this log line and the
        // test carries on.
        assertTrue(logged("Ads", "#007 Could not call remote method."));
    }

    @Test
    public void adLoaderHearsTheFailureWithItsAdUnit() {
        // This constructor takes a qm and an ad unit id; a4 receives the error as "code: message"
        // plus the unit, recorded here as "unit-7 3: No fill.".
        new AdListenerAdapter(new qm() {
            @Override
            public void a4(String e, String adUnitId) {
                calls.add(adUnitId + " " + e);
            }
        }, "unit-7").onAdFailedToLoad(error);
        assertEquals(List.of("unit-7 3: No fill."), calls);
    }

    @Test
    public void scarLoadersStoreTheAdWithItsCallbacksOrReportTheFailure() {
        // Records load results so the order across all three loaders can be compared in one list.
        d_2 scar = new d_2() {
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdFailedToLoad(int code, String e) { calls.add(code + " " + e); }
        };
        FullScreenCallback content = new FullScreenCallback() {
            @Override
            public void onAdDismissedFullScreenContent() { calls.add("dismissed"); }
        };
        LoadedAds ads = new LoadedAds();
        // All three loaders share one scar receiver, one content callback and one LoadedAds, where
        // each stores the ad it loaded.
        ScarAdLoader[] loaders = {new RewardedAdLoader(scar, content, ads),
                new InterstitialAdLoader(scar, content, ads), new InterstitialAdLoaderV2(scar, content, ads)};
        for (ScarAdLoader loader : loaders) {
            // Runs right after the scar's onAdLoaded, which is why each "loaded" is followed by
            // "extra".
            loader.loadListener = () -> calls.add("extra");
            loader.load(app, "ca-app-pub-0000000000000000/0000000009");
            // An empty ad unit id fails with code 1 and the message spelled out in failed below.
            loader.load(app, "");
            // Idling after each loader lets its results land before the next starts, keeping the
            // list in loader order.
            idle();
        }
        String failed = "1 { \"Code\": 1, \"Message\": \"Invalid ad unit ID.\", \"Domain\": \"com.google.android.gms.ads\" }";
        assertEquals(List.of("loaded", "extra", failed, "loaded", "extra", failed, "loaded", "extra", failed), calls);
        // Cleared so that only the show callbacks are checked next.
        calls.clear();
        // Each show of a stored ad ends in exactly one dismissal on the shared content callback.
        ads.rewardedAd.show(null);
        ads.interstitialAd.show(null);
        idle();
        assertEquals(List.of("dismissed", "dismissed"), calls);
    }

    @Test
    public void unityInitCallsBackOnlyOnSuccessAndLoadsAreLogged() {
        // The empty game id fails initialization, so only the second listener runs its action,
        // leaving a single "ready".
        UnityAds.initialize(app, "", false, new UnityInitListener(() -> calls.add("ready")));
        UnityAds.initialize(app, "0000000", false, new UnityInitListener(() -> calls.add("ready")));
        // Neither load listener adds to calls; the loaded and failed placements are checked only
        // through the Unity log lines below.
        UnityAds.load("Banner_Android", new UnityLoadListener());
        UnityAds.load("", new UnityLoadLogger());
        idle();
        assertEquals(List.of("ready"), calls);
        assertTrue(logged("Unity Ads", "Unity Ads initialization failed: [INVALID_ARGUMENT]"));
        assertTrue(logged("Unity Ads", "Ad for Banner_Android loaded"));
        assertTrue(logged("Unity Ads", "Ad for  failed to load: [INVALID_ARGUMENT] Placement ID is empty"));
    }
}
