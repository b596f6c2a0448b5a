/*
 * Robolectric tests of AdManager run through real screens and direct calls: banner sizing from
 * container or window width and screen height, interstitial load, show, failure and reload, the
 * counted interstitial on wallpaper taps and rewarded on load more, the offline path, and the
 * tally that completes a TaskSource once every task has reported. setUp clears the singleton and
 * the viewer position and writes the ad preferences as the splash would, so each test starts from
 * the same state. The isIntAdsShowing flag is watched through flag, which collects each change
 * into showing.
 */
package ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import admob.BannerSize;
import admob.BannerView;
import admob.ShowError;
import app.wallpaper.ads.ActionDispatcher;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;
import com.galsarex.wall_craft.ui.on_boarding_screen.OnBoardingActivity;
import com.galsarex.wall_craft.ui.splash.SplashActivity;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;
import compat.CompatActivity;
import tasks.TaskSource;
import utils.AppUtils;

/** AdManager's banner, interstitials, rewarded and task tally, run from the screens that use them. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Preference file holding isIntAdsShowing; the tests read its changes to see when a
     * full-screen ad is up.
     */
    private final SharedPreferences overlap = app.getSharedPreferences("controllingOverlappingOpenAds", 0);
    /**
     * Every change to a key in overlap, in order, read back as a boolean.
     */
    private final List<Boolean> showing = new ArrayList<>();
    // a field: preferences hold their listeners weakly
    private final SharedPreferences.OnSharedPreferenceChangeListener flag = (p, k) -> showing.add(p.getBoolean(k, false));

    @Before
    public void setUp() {
        // Cleared so state held by an earlier test's AdManager does not carry over; each test then
        // gets a fresh one.
        AdManager.instance = null;
        AppUtils.selectedPosition = 0;
        // written as the splash writes them (MultiTypeHolder.onComplete)
        ActionDispatcher.savePreference("InterstitialAdId", "ca-app-pub-0000000000000000/0000000002");
        // A tap count of 3 makes the third wallpaper tap the ad turn, as the tap tests below rely
        // on.
        ActionDispatcher.savePreference("WallpaperItemClickAdCount", "3");
        overlap.registerOnSharedPreferenceChangeListener(flag);
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Pops the next activity the app started, or null when none is queued.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Lays out a container at the given width, asks AdManager for a banner, idles, and returns the
     * size of the BannerView added as its first child.
     */
    private static BannerSize bannerFor(CompatActivity activity, int containerWidth) {
        RelativeLayout container = new RelativeLayout(activity);
        // Laying out gives the container a width for the banner sizing to read.
        container.layout(0, 0, containerWidth, 10);
        AdManager.loadBanner(activity, container);
        idle();
        return ((BannerView) container.getChildAt(0)).adSize;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void onboardingBannerTakesTheWindowWidthAndJoinsItsContainer() {
        Activity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        idle();
        BannerSize size = ((BannerView) ((RelativeLayout) activity.findViewById(R.id.adViewContainer)).getChildAt(0)).adSize;
        // unmeasured container: window 1233 px at density 3 = 411 dp, and 411 / 320 * 50 = 64
        assertEquals(411, size.width);
        assertEquals(64, size.height);
        assertTrue(size.adaptive);
    }

    @Test
    @Config(qualifiers = "w1000dp-h800dp-mdpi")
    public void bannerHeightFollowsTheBandsThenTheCapAndFloor() {
        CompatActivity activity = Robolectric.buildActivity(CompatActivity.class).setup().get();
        // Container width to expected height, one pair per band, at mdpi where px equal dp; 15 %
        // of the 800 dp screen is 120, so no pair reaches the cap.
        int[][] widthToHeight = {{700, 87}, {640, 81}, {600, 77}, {450, 68}, {400, 63}, {300, 50}};
        for (int[] pair : widthToHeight) {
            assertEquals("width " + pair[0], pair[1], bannerFor(activity, pair[0]).height);
        }
        // 15 % of 400 dp caps at 60; 15 % of 300 dp is 45, below the 50 dp floor
        RuntimeEnvironment.setQualifiers("h400dp");
        assertEquals(60, bannerFor(activity, 700).height);
        RuntimeEnvironment.setQualifiers("h300dp");
        assertEquals(50, bannerFor(activity, 700).height);
    }

    @Test
    public void bannerSizeIsInvalidWithoutScreenMetrics() {
        NoMetricsActivity activity = Robolectric.buildActivity(NoMetricsActivity.class).setup().get();
        // Set after setup, so only the banner sizing sees an application context whose resources
        // are null.
        activity.noMetrics = true;
        // Without display metrics the result is the shared INVALID instance, checked by identity.
        assertSame(BannerSize.INVALID, bannerFor(activity, 320));
    }

    public static class NoMetricsActivity extends CompatActivity {
        boolean noMetrics;

        @Override
        public Context getApplicationContext() {
            // Wraps the real application context but answers null resources once noMetrics is set.
            return !noMetrics ? super.getApplicationContext() : new ContextWrapper(super.getApplicationContext()) {
                @Override
                public Resources getResources() {
                    return null;
                }
            };
        }
    }

    @Test
    public void viewerSwipesLoadThenShowTheInterstitialWhichReloadsAfterDismiss() {
        // With a swipe count of 1, the first page starts an interstitial load, page 1 is the Unity
        // turn and page 2 shows the held interstitial.
        ActionDispatcher.savePreference("WallpaperItemSwipeAdCount", "1");
        String list = "[{\"fileUri\":\"wallpapers/wallpaper_1.png\"},{\"fileUri\":\"wallpapers/wallpaper_2.png\"},"
                + "{\"fileUri\":\"wallpapers/wallpaper_3.png\"}]";
        Intent intent = new Intent(app, WallpaperFullScreenActivity.class).putExtra("wallpaper_list", list);
        // the first page counts as a swipe: nothing is held yet, so a load starts
        WallpaperFullScreenActivity viewer = Robolectric.buildActivity(WallpaperFullScreenActivity.class, intent).setup().get();
        AdManager manager = AdManager.getInstance();
        idle();
        // The load started by the first page has finished after idling and left an ad in the
        // manager.
        Object loaded = manager.interstitialAd;
        assertNotNull(loaded);
        // Asking again while an ad is held must leave the same object in place.
        manager.loadInterstitial(viewer);
        idle();
        assertSame("no second load while one is held", loaded, manager.interstitialAd);
        ViewPager2 pager = (ViewPager2) viewer.binding.pager;
        pager.b(1); // the Unity turn
        idle();
        showing.clear();
        pager.b(2); // the held ad shows over the loading dialog
        // Checked before idling: the loading dialog is already hidden right after the page change.
        assertFalse(((Dialog) manager.dialog).isShowing());
        idle();
        // The flag goes true while the interstitial shows and false after it is dismissed, with no
        // other changes.
        assertEquals(List.of(true, false), showing);
        assertNotNull(manager.interstitialAd);
        // Dismissal started a new load, so a different object now replaces the one that was shown.
        assertNotSame("reloaded after dismiss", loaded, manager.interstitialAd);
    }

    @Test
    public void interstitialLoadOrShowFailureClearsTheAdAndTheFlagAndAShowFailureContinuesAndReloads() {
        AdManager manager = AdManager.getInstance();
        Activity activity = Robolectric.buildActivity(CompatActivity.class).setup().get();
        // An empty ad unit id makes the load fail, and that failure must also clear a showing flag
        // left true.
        ActionDispatcher.savePreference("InterstitialAdId", "");
        overlap.edit().putBoolean("isIntAdsShowing", true).apply();
        manager.loadInterstitial(activity);
        idle();
        assertFalse(overlap.getBoolean("isIntAdsShowing", true));
        int[] calls = {0};
        // Any non-null object counts as a held ad for the show-failure path to clear.
        manager.interstitialAd = new Object();
        overlap.edit().putBoolean("isIntAdsShowing", true).apply();
        // The valid id is restored so the reload that follows the show failure can succeed.
        ActionDispatcher.savePreference("InterstitialAdId", "ca-app-pub-0000000000000000/0000000002");
        new InterstitialCallback(manager, () -> calls[0]++, activity).onAdFailedToShowFullScreenContent(new ShowError());
        assertNull(manager.interstitialAd);
        assertFalse(overlap.getBoolean("isIntAdsShowing", true));
        // The continuation runs once, synchronously; the reload lands only after the looper is
        // idled.
        assertEquals(1, calls[0]);
        idle();
        assertNotNull("reloaded", manager.interstitialAd);
    }

    /**
     * Uses the child index, which matches the adapter position only while the grid is unscrolled
     * and its first rows are laid out.
     */
    private static void tapWallpaper(Activity dashboard, int position) {
        RecyclerView grid = dashboard.findViewById(R.id.rvWallpapers);
        grid.getChildAt(position).findViewById(R.id.cvWallpaperImage).performClick();
    }

    @Test
    public void fromTheSplashTheThirdTapShowsTheUnityInterstitialAndEveryThirdLoadMoreTheRewarded() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d3c44");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Six seconds of looper time lets the splash finish its delayed work and start the next
        // screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        nextStarted(); // onboarding
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        tapWallpaper(dashboard, 0);
        tapWallpaper(dashboard, 1);
        assertNotNull(nextStarted());
        // The first two taps each open the viewer at once, with no ad.
        assertNotNull(nextStarted());
        showing.clear();
        tapWallpaper(dashboard, 2);
        // The third tap starts nothing yet: the interstitial shows first and the viewer opens only
        // after idling.
        assertNull(nextStarted());
        idle();
        assertEquals(WallpaperFullScreenActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Load more: the 3rd and 6th presses wait for the rewarded show that the splash loaded; the 3rd adds the last page.
        RecyclerView.Adapter grid = ((RecyclerView) dashboard.findViewById(R.id.rvWallpapers)).getAdapter();
        // The item count is taken right after each press and again after idling, two entries per
        // press.
        List<Integer> counts = new ArrayList<>();
        for (int press = 1; press <= 6; press++) {
            dashboard.findViewById(R.id.btnLoadMore).performClick();
            counts.add(grid.getItemCount());
            idle();
            counts.add(grid.getItemCount());
        }
        // Press 1 gives 6 and press 2 gives 9 at once; press 3 stays at 9 until idling, then 12;
        // presses 4 to 6 stay at 12, the end of the list.
        assertEquals(List.of(6, 6, 9, 9, 9, 12, 12, 12, 12, 12, 12, 12), counts);
        // Three show and hide pairs: the tap interstitial, then the rewarded shows of presses 3
        // and 6.
        assertEquals(List.of(true, false, true, false, true, false), showing);
        // Unity log lines for the Rewarded_Android placement, cut to the event name before the
        // colon: one start and one complete per rewarded show.
        assertEquals(List.of("onUnityAdsShowStart", "onUnityAdsShowComplete", "onUnityAdsShowStart", "onUnityAdsShowComplete"),
                ShadowLog.getLogsForTag("Unity Ads").stream().filter(log -> log.msg.endsWith(": Rewarded_Android"))
                        .map(log -> log.msg.split(":")[0]).collect(Collectors.toList()));
    }

    @Test
    public void offlineTheThirdTapOpensTheViewerAtOnceWithAToast() {
        Activity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Goes offline only after the dashboard is set up, so only the taps below see no network.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.DISCONNECTED));
        // Every tap, the third included, starts the viewer at once.
        for (int i = 0; i < 3; i++) {
            tapWallpaper(dashboard, i);
            assertNotNull(nextStarted());
        }
        // Exactly one toast, raised by the third tap, whose text must equal the string resource
        // with that id.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(app.getString(2131886304), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardedShowsOnEveryThirdCallAndEachCallEndsOnce() {
        // Rewarded every third call; the assert inside the loop requires each call to run its
        // callback exactly once by the time the looper is idle.
        ActionDispatcher.savePreference("LoadMoreRewardedAdCount", "3");
        ActionDispatcher.savePreference("RewardedInterstitialAdId", "Rewarded_never_loaded");
        CompatActivity activity = Robolectric.buildActivity(CompatActivity.class).setup().get();
        int[] calls = {0};
        String shown = "";
        for (int i = 1; i <= 6; i++) {
            AdManager.getInstance().showRewarded(activity, () -> calls[0]++);
            // calls[0] still below i means this call's callback has not run yet, which marks a
            // show; shown collects those call numbers.
            shown += calls[0] < i ? i : ""; // a show answers later, through the looper
            idle();
            assertEquals(i, calls[0]);
        }
        // Calls 3 and 6 were the shows; the others answered at once.
        assertEquals("36", shown);
    }

    @Test
    public void taskTallyEndsOnceAllReportWithFailureOverCancelOverSuccess() {
        // Three tasks are expected; a success and a cancel alone leave the task open.
        TaskSource source = tally(3);
        AdManager.instance.onSuccess(null);
        AdManager.instance.onCanceled();
        assertFalse(completed(source));
        Exception cause = new Exception("x");
        // The third report completes it: the failure wins over the earlier cancel and success.
        AdManager.instance.onFailure(cause);
        // getResult throws IllegalStateException wrapping an exception that counts the failures
        // and holds the original cause.
        IllegalStateException failed = assertThrows(IllegalStateException.class, source.task::getResult);
        assertEquals("1 out of 3 underlying tasks failed", failed.getCause().getMessage());
        assertSame(cause, failed.getCause().getCause());
        // the tally's failure is no dialog: an interstitial call afterwards goes on
        int[] calls = {0};
        AdManager.instance.showInterstitial(Robolectric.buildActivity(CompatActivity.class).setup().get(), () -> calls[0]++);
        idle();
        assertEquals(1, calls[0]);
        // With two tasks, a cancel after a success completes the task, but not successfully.
        source = tally(2);
        AdManager.instance.onSuccess(null);
        AdManager.instance.onCanceled();
        assertTrue(completed(source) && !source.task.isSuccessful());
        // With one task, a single success completes it successfully.
        source = tally(1);
        AdManager.instance.onSuccess(null);
        assertTrue(source.task.isSuccessful());
    }

    /**
     * Installs a new AdManager as the singleton with a fresh TaskSource and expected count, so the
     * onSuccess, onCanceled and onFailure calls made through AdManager.instance tally toward it.
     */
    private TaskSource tally(int total) {
        AdManager manager = new AdManager();
        AdManager.instance = manager;
        manager.loadInterstitial(app); // an ad path sets the editor; no interstitial is held yet
        manager.source = new TaskSource();
        manager.totalTasks = total;
        return manager.source;
    }

    /**
     * Reads done straight after adding the listener, so it is true only if the listener ran before
     * addOnCompleteListener returned.
     */
    private static boolean completed(TaskSource source) {
        boolean[] done = {false};
        source.task.addOnCompleteListener(task -> done[0] = true);
        return done[0];
    }
}
