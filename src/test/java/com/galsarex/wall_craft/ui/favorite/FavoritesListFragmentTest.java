/*
 * Marks a wallpaper favourite by opening it from the home grid and clicking the viewer's favourite
 * icon, then checks that the favourites tab lists it and opens the viewer with the favourites
 * extra. A second test covers the empty state. The home tap also counts toward the shared
 * interstitial count, which decides the loop's expected ad.
 */
package com.galsarex.wall_craft.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.wallpaper.ads.ActionDispatcher;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import utils.AppUtils;

/** Favourites tab: what the viewer saved as favourite, tap to view (interstitial every 3rd tap); else its message. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesListFragmentTest {
    private DashboardActivity dashboard;

    @Before
    public void setUp() {
        AdManager.instance = null;
        // The tap count of 3 and the Unity placement are saved before the activity is built.
        ActionDispatcher.savePreference("WallpaperItemClickAdCount", "3");
        ActionDispatcher.savePreference("UnityInterstitialAdId", "Interstitial_Android");
        dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
    }

    /**
     * Clicks the view with this id under the given root, idles the main looper, and returns the
     * next activity the dashboard started.
     */
    private Intent tap(int id, View view) {
        view.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    @Test
    public void favouriteSavedInTheViewerShowsAndOpensTheViewer() {
        // Home: open the second wallpaper and mark it favourite in the viewer.
        RecyclerView grid = dashboard.findViewById(R.id.rvWallpapers);
        // Position 1 is wallpaper_2, which becomes the favourite.
        Intent intent = tap(R.id.cvWallpaperImage, grid.getChildAt(1));
        WallpaperFullScreenActivity viewer = Robolectric.buildActivity(WallpaperFullScreenActivity.class, intent).setup().get();
        viewer.findViewById(R.id.ivFavorite).performClick();
        viewer.finish();

        // The favourites tab lists what the viewer saved.
        tap(R.id.navigation_favorites, dashboard.getWindow().getDecorView());
        RecyclerView list = dashboard.findViewById(R.id.rvFavouriteListOfWallpaper);
        // Only the one favourite is listed.
        assertEquals(1, list.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // Taps 2 to 4 of the shared count: the 3rd (here the 2nd on this list) shows the interstitial first.
        for (int tap = 2; tap <= 4; tap++) {
            // This counts every Unity Ads log line, so any ad activity during the tap raises it.
            long shows = ShadowLog.getLogsForTag("Unity Ads").size();
            Intent opened = tap(R.id.cvWallpaperImage, list.getChildAt(0));
            assertEquals(WallpaperFullScreenActivity.class.getName(), opened.getComponent().getClassName());
            // From favourites the viewer gets is_from_favorites true and position 0 within this
            // one-item list.
            assertTrue(opened.getBooleanExtra("is_from_favorites", false));
            assertTrue(opened.getStringExtra("wallpaper_list").contains("wallpapers/wallpaper_2.png"));
            assertEquals(0, AppUtils.selectedPosition);
            assertEquals(tap == 3, ShadowLog.getLogsForTag("Unity Ads").size() > shows);
        }
    }

    @Test
    public void noFavouritesShowsItsMessage() {
        // With nothing saved, the tab shows its message and hides the list.
        tap(R.id.navigation_favorites, dashboard.getWindow().getDecorView());
        TextView message = dashboard.findViewById(R.id.tvMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(dashboard.getString(R.string.msg_you_havent_added_any_favourites), message.getText().toString());
        assertEquals(View.GONE, dashboard.findViewById(R.id.rvFavouriteListOfWallpaper).getVisibility());
    }
}
