/*
 * Checks the splash screen's three launch paths under Robolectric, with a device id setting
 * written before each test. One helper builds the activity and moves the main looper's clock
 * forward by a given number of seconds. Another reads the class of the next started activity. The
 * fresh-install path checks the values written to default preferences and a Unity Ads load log
 * after four seconds, then the onboarding launch after one more second. The other paths cover a
 * cleared introduction flag and an offline device.
 */
package com.galsarex.wall_craft.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;
import com.galsarex.wall_craft.ui.on_boarding_screen.OnBoardingActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Each test runs in a fresh Robolectric application, so the secure setting is written
        // again before every test.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f2b9c0e7a1d3c44");
    }

    /** Starts the splash and lets it run for the given time. */
    private SplashActivity runSplash(long seconds) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the looper clock forward, so delayed posts due within that many seconds
        // run at once instead of waiting in real time.
        idle(seconds);
        return splash;
    }

    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The class name of the next activity started, or null. */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Returns null when nothing has started; otherwise it consumes that intent, so a second
        // call sees the next one.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void freshInstallSavesConfigInitsUnityAndOpensOnboardingAfterFiveSeconds() {
        // Four seconds is one short of the five this test expects for the launch, so nothing may
        // have started yet, while the preference values can already be read.
        SplashActivity splash = runSplash(4);
        assertNull(next());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertEquals("ca-app-pub-0000000000000000/0000000001", prefs.getString("BannerAdId", null));
        assertEquals("0000000", prefs.getString("UnityGameId", null));
        assertEquals("3", prefs.getString("LoadMoreRewardedAdCount", null));
        assertEquals("3", prefs.getString("WallpaperItemClickAdCount", null));
        assertEquals("10", prefs.getString("WallpaperItemSwipeAdCount", null));
        // The stored date is compared with today formatted as yyyy-MM-dd in the US locale.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), prefs.getString("TodayDate", null));
        // Unity Ads ready: the splash callback loads the first interstitial.
        assertTrue(unityLogged("Loading ad for Interstitial_Android..."));

        // One more second reaches the five-second mark, so the onboarding intent appears and the
        // splash finishes.
        idle(1);
        assertEquals(OnBoardingActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void afterTheIntroductionTheDashboardOpens() {
        app.getSharedPreferences(app.getString(R.string.prefs_name), Context.MODE_PRIVATE).edit()
                .putBoolean("IS_INTRODUCTION_VISIBLE", false).commit();
        // Six seconds covers the same five-second delay checked in the fresh-install test.
        runSplash(6);
        assertEquals(DashboardActivity.class.getName(), next());
    }

    @Test
    public void offlineTheLaunchStillHappensWithoutUnityAds() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets the active network to a disconnected Wi-Fi entry, so the splash sees no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = runSplash(6);
        assertEquals(OnBoardingActivity.class.getName(), next());
        assertTrue(splash.isFinishing());
        // An empty log under the Unity Ads tag shows that nothing ad-related ran, while the launch
        // still went ahead.
        assertTrue(ShadowLog.getLogsForTag("Unity Ads").isEmpty());
    }

    private static boolean unityLogged(String message) {
        // Matches whole messages exactly, not prefixes, across every entry recorded under the tag.
        return ShadowLog.getLogsForTag("Unity Ads").stream().anyMatch(log -> log.msg.equals(message));
    }
}
