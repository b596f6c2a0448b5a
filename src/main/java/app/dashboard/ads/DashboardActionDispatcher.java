package app.dashboard.ads;

import ads.AdManager;

import app.wallpaper.Holder;
import app.wallpaper.ads.ActionDispatcher;

import com.galsarex.wall_craft.ui.dashboard.DashboardFragment;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperEventListener;

/**
 * Taps on the home grid; target is the DashboardFragment. Holder kind 14 opens the viewer.
 */
public final class DashboardActionDispatcher implements WallpaperEventListener {
    public final Object target;

    public DashboardActionDispatcher(Object target) {
        this.target = target;
    }

    @Override
    public void onWallpaperClick(int position) {
        // The same tap counter and stored count as the other lists: every Nth tap shows the
        // interstitial first and the viewer opens when it ends.
        Holder openViewer = new Holder(this, position, 14);
        if (AdManager.getInstance().failureCount % ActionDispatcher.getInstance().getWallpaperClickAdCount() == 0) {
            AdManager.getInstance().showUnityInterstitial(((DashboardFragment) target).h(), openViewer);
            AdManager.getInstance().failureCount = 1;
        } else {
            openViewer.onComplete();
            AdManager.getInstance().failureCount++;
        }
    }

    @Override
    public void onFavoriteClick(int position) {
    }
}
