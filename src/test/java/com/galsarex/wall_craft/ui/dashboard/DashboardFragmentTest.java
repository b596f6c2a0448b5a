/*
 * Runs the home grid inside a fully set-up DashboardActivity, with the ad counts and the Unity
 * interstitial placement saved as preferences before launch. A grid tap returns the viewer intent
 * the activity recorded, and whether an interstitial ran is seen as new onUnityAdsShow log lines.
 * Load more adds one page when online and shows a retry dialog when offline. Favourite changes
 * made in the viewer are read back through the grid's heart icon after a pause and resume.
 */
package com.galsarex.wall_craft.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.wallpaper.ads.ActionDispatcher;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import utils.AppUtils;

/** Home tab: the shipped wallpapers, tap to view (interstitial every 3rd tap), load more (rewarded every 3rd press). */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {
    private ActivityController<DashboardActivity> controller;
    private DashboardActivity activity;

    @Before
    public void setUp() {
        // Clearing the static AdManager instance keeps a manager from an earlier test out of this
        // one.
        AdManager.instance = null;
        // The counts and placements as the splash saves them.
        ActionDispatcher.savePreference("WallpaperItemClickAdCount", "3");
        ActionDispatcher.savePreference("LoadMoreRewardedAdCount", "3");
        ActionDispatcher.savePreference("UnityInterstitialAdId", "Interstitial_Android");
        controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        activity = controller.get();
    }

    private RecyclerView grid() {
        return activity.findViewById(R.id.rvWallpapers);
    }

    private Intent tap(int position) {
        grid().getChildAt(position).findViewById(R.id.cvWallpaperImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Activity starts are queued on the shadow activity, so this returns the intent the tap
        // started, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void loadMore() {
        activity.findViewById(R.id.btnLoadMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Log lines of the Unity interstitial's show listener (start, complete or failure).
    private static long unityShows() {
        // Counts all such lines so far; a tap showed an ad when the count grew across it.
        return ShadowLog.getLogsForTag("Unity Ads").stream().filter(log -> log.msg.startsWith("onUnityAdsShow")).count();
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network, and online means a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void gridOpensViewerOnTappedWallpaperWithAdEveryThirdTapAndLoadsMore() {
        // The first page fills the grid with PAGE_SIZE children.
        assertEquals(DashboardFragment.PAGE_SIZE, grid().getChildCount());
        assertNotNull(((ImageView) grid().getChildAt(0).findViewById(R.id.ivWallpaperImage)).getDrawable());

        for (int tap = 1; tap <= 6; tap++) {
            // The remainder keeps each tap's position within the first page.
            int position = (tap - 1) % DashboardFragment.PAGE_SIZE;
            long shows = unityShows();
            Intent viewer = tap(position);
            assertEquals(WallpaperFullScreenActivity.class.getName(), viewer.getComponent().getClassName());
            assertEquals(position, AppUtils.selectedPosition);
            // Asset names count from 1, so position 0 is wallpaper_1.png.
            assertTrue(viewer.getStringExtra("wallpaper_list").contains("wallpapers/wallpaper_" + (position + 1) + ".png"));
            // Taps 3 and 6 go through the Unity interstitial before the viewer opens.
            assertEquals("tap " + tap, tap % 3 == 0, unityShows() > shows);
        }

        loadMore();
        // One press while online appends exactly one page.
        assertEquals(2 * DashboardFragment.PAGE_SIZE, grid().getChildCount());

        // Favourite wallpaper_1 in the viewer, back: a filled heart; open again: a tap asks to remove it; back: outline.
        for (boolean favourite : new boolean[] {true, false}) {
            // The intent from tap(0) launches the viewer on wallpaper_1.
            WallpaperFullScreenActivity viewer = Robolectric.buildActivity(WallpaperFullScreenActivity.class, tap(0)).setup().get();
            viewer.findViewById(R.id.ivFavorite).performClick();
            if (!favourite) {
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            viewer.finish();
            // The pause and resume must happen before the heart icon shows the new state.
            controller.pause().resume();
            ImageView heart = grid().getChildAt(0).findViewById(R.id.ivFavouriteIcon);
            // The heart is checked by the drawable resource it was created from.
            assertEquals(favourite ? R.drawable.ic_fav_heart_click : R.drawable.ic_favorite, shadowOf(heart.getDrawable()).getCreatedFromResId());
        }
        // After one add and one remove, the saved favourites read as "[]".
        assertEquals("[]", AppUtils.getSavedFavorites(activity));
    }

    @Test
    public void offlineLoadMoreShowsDialogWhoseRetryLoadsOnceOnline() {
        setOnline(false);
        // Offline, load more shows a dialog and leaves the grid at one page.
        loadMore();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(DashboardFragment.PAGE_SIZE, grid().getChildCount());

        dialog.findViewById(R.id.btnRetry).performClick();
        // Retrying while still offline keeps the dialog open and loads nothing.
        assertTrue(dialog.isShowing());
        assertEquals(DashboardFragment.PAGE_SIZE, grid().getChildCount());

        setOnline(true);
        // Once online, retry closes the dialog and appends one page.
        dialog.findViewById(R.id.btnRetry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(2 * DashboardFragment.PAGE_SIZE, grid().getChildCount());
    }
}
