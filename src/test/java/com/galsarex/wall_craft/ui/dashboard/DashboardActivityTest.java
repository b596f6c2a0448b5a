/*
 * Drives DashboardActivity through its bottom navigation and its menu panel, checking which
 * fragment fills the dashboard container, when the about text replaces it, and which intents go
 * out for rating, sharing and the privacy policy. tap and menu each click a view, then idle the
 * main looper so the posted work runs before anything is asserted. started takes the next activity
 * start the shadow application recorded, so each outside intent is checked right after its menu
 * entry.
 */
package com.galsarex.wall_craft.ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.WallpaperListFragment;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.favorite.FavoritesListFragment;

import menu.PagerItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import syvetix.ui.common.SlideAdapter;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DashboardActivity activity;

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the menu panel and taps its entry at position (1 home, 2 favourites, 3 about, 4 rate, 5 share, 8 privacy). */
    private void menu(int position) {
        tap(R.id.btnMenu);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuPanel).getVisibility());
        ((ViewGroup) activity.findViewById(R.id.rvMenu)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.menuPanel).getVisibility());
    }

    private Fragment screen() {
        // The screens are platform android.app.Fragment instances, so the platform FragmentManager
        // holds them.
        return activity.getFragmentManager().findFragmentById(R.id.dashboardContainer);
    }

    private boolean aboutShown() {
        // About is not a fragment: its text shows while the container is hidden.
        return activity.findViewById(R.id.tvAbout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.dashboardContainer).getVisibility() == View.GONE;
    }

    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void navigationAndMenuShowEachScreenAndOpenStoreShareAndPrivacyPolicy() {
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof DashboardFragment);
        tap(R.id.navigation_favorites);
        assertTrue(screen() instanceof FavoritesListFragment);
        tap(R.id.navigation_downloads);
        assertTrue(screen() instanceof WallpaperListFragment);
        tap(R.id.navigation_about);
        assertTrue(aboutShown());
        tap(R.id.navigation_home);
        assertTrue(screen() instanceof DashboardFragment);

        menu(1);
        assertTrue(screen() instanceof FavoritesListFragment);
        menu(2);
        assertTrue(aboutShown());
        // Entry 0 goes home and hides the about text again.
        menu(0);
        assertTrue(screen() instanceof DashboardFragment && !aboutShown());

        menu(3);
        Intent rate = started();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens this package's store page through a market URI.
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());
        menu(4);
        // Share starts a chooser, and the ACTION_SEND intent sits inside it under EXTRA_INTENT.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=" + app.getPackageName()));
        menu(5);
        Intent privacy = started();
        assertEquals(activity.getString(R.string.ass_privacy_policy), privacy.getDataString());
        // The privacy page opens with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((privacy.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // the two-argument slide adapter lists the same menu items by title
        SlideAdapter items = new SlideAdapter(activity, null);
        // The item's string resource is resolved and bound as the title of row 0.
        items.items.add(new PagerItem(8, R.string.ass_privacy_policy));
        RecyclerView list = new RecyclerView(activity, null);
        list.setAdapter(items);
        assertEquals(activity.getString(R.string.ass_privacy_policy), ((TextView) list.getChildAt(0).findViewById(R.id.tvMenuTitle)).getText().toString());
    }

    @Test
    public void rateWithoutAStoreAppShowsAToast() {
        // checkActivities(true) makes startActivity fail when no activity resolves the intent, so
        // rate cannot reach a store and falls back to a toast.
        shadowOf(app).checkActivities(true);
        activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        menu(3);
        // The toast text starts with a space and is compared exactly.
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
