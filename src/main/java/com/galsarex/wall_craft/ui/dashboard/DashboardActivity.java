/*
 * Dashboard screen that builds a SlotHolder binding, fills the menu list with six PagerItems, and
 * routes bottom-navigation choices through selectTab, which swaps the fragment in
 * dashboardContainer. currentTab keeps the shown tab from being reloaded, and permission answers
 * for the lists are passed to the shared PermissionHelper.
 */
package com.galsarex.wall_craft.ui.dashboard;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.PermissionHelper;
import app.wallpaper.WallpaperListFragment;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.favorite.FavoritesListFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import compat.CompatActivity;

import bindings.SlotHolder;

import menu.PagerItem;
import menu.WallpaperPagerAdapter;

/**
 * Bottom navigation over home, favourites, downloads and about, and a menu panel whose items
 * MenuItemClickListener handles. binding: x the bottom navigation, y the menu list, z the panel.
 */
public class DashboardActivity extends CompatActivity {
    public static final int TAB_HOME = 1;
    public static final int TAB_FAVOURITES = 2;
    public static final int TAB_ABOUT = 3;
    public static final int TAB_DOWNLOADS = 4;
    public SlotHolder binding;
    /**
     * Starts at 0, which matches no tab, so the first selectTab always goes through.
     */
    public int currentTab;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View root = getLayoutInflater().inflate(R.layout.activity_dashboard, null, false);
        binding = new SlotHolder(root, root.findViewById(R.id.bottomNavigation), root.findViewById(R.id.rvMenu), root.findViewById(R.id.menuPanel));
        setContentView(root);

        SlotHolder menuContext = new SlotHolder(2, false);
        menuContext.w = this;
        WallpaperPagerAdapter menuAdapter = new WallpaperPagerAdapter(menuContext);
        menuAdapter.items.add(new PagerItem(1, R.string.menu_home));
        menuAdapter.items.add(new PagerItem(2, R.string.menu_favourites));
        menuAdapter.items.add(new PagerItem(3, R.string.menu_about));
        menuAdapter.items.add(new PagerItem(4, R.string.menu_rate));
        menuAdapter.items.add(new PagerItem(5, R.string.menu_share));
        menuAdapter.items.add(new PagerItem(8, R.string.menu_privacy));
        ((RecyclerView) binding.y).setAdapter(menuAdapter);
        // The menu button shows the panel, and a tap on the panel itself hides it again.
        root.findViewById(R.id.btnMenu).setOnClickListener(v -> ((View) binding.z).setVisibility(View.VISIBLE));
        ((View) binding.z).setOnClickListener(v -> v.setVisibility(View.GONE));

        BottomNavigationView navigation = (BottomNavigationView) binding.x;
        navigation.setOnItemSelectedListener(itemId -> {
            // Any other id, navigation_home included, maps to home; returning true keeps the
            // tapped item marked as selected.
            selectTab(itemId == R.id.navigation_favorites ? TAB_FAVOURITES
                    : itemId == R.id.navigation_about ? TAB_ABOUT
                    : itemId == R.id.navigation_downloads ? TAB_DOWNLOADS : TAB_HOME);
            return true;
        });
        // Starting on home goes through the listener above, so the first fragment is placed by
        // selectTab just like a later tap.
        navigation.setSelectedItemId(R.id.navigation_home);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The lists ask through this activity; the shared helper hands the answer on.
        PermissionHelper.onRequestPermissionsResult(this, null, requestCode, permissions, grantResults);
    }

    /** Shows the tab's screen; about is the app's name in place of the fragment container. */
    public void selectTab(int tab) {
        // Re-selecting the shown tab returns here, so its fragment is not rebuilt and keeps its
        // list.
        if (tab == currentTab) {
            return;
        }
        currentTab = tab;
        // tvAbout and the container always take opposite visibilities, so exactly one of them
        // shows.
        findViewById(R.id.tvAbout).setVisibility(tab == TAB_ABOUT ? View.VISIBLE : View.GONE);
        findViewById(R.id.dashboardContainer).setVisibility(tab == TAB_ABOUT ? View.GONE : View.VISIBLE);
        // Every switch makes a fresh fragment; about makes none, which leaves the last fragment in
        // place but hidden.
        Fragment screen = tab == TAB_FAVOURITES ? new FavoritesListFragment()
                : tab == TAB_DOWNLOADS ? new WallpaperListFragment()
                : tab == TAB_ABOUT ? null : new DashboardFragment();
        if (screen != null) {
            // replace drops whatever fragment the container held; with no back stack entry, Back
            // does not return to the previous tab.
            getFragmentManager().beginTransaction().replace(R.id.dashboardContainer, screen).commit();
        }
    }
}
