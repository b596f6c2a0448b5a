/*
 * Runnable serving two roles by kind, each casting target to what its role needs: ConsentManager
 * for the consent failure, which passes the error on to the manager's callback, and
 * FullScreenActionListener for run.
 */
package callbacks;

import android.preference.PreferenceManager;

import androidx.viewpager2.widget.ViewPager2;

import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.FullScreenActionListener;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;

import consent.ConsentManager;

/**
 * Callback whose role the kind picks. Kind 4: failure listener of the consent update. Kind 19 (run):
 * removes the viewer's current page from the saved favourites.
 */
public final class KindRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public KindRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onConsentInfoUpdateFailure(Object formError) {
        ((ConsentManager) target).callback.onConsentFormDismissed(formError);
    }

    @Override
    public void run() {
        WallpaperFullScreenActivity activity = ((FullScreenActionListener) target).activity;
        // The pager's current index goes straight into wallpapers, so both must list the pages in
        // the same order.
        int position = ((ViewPager2) activity.binding.pager).getCurrentItem();
        WallpaperItem item = activity.wallpapers.get(position);
        // Matching on fileUri rather than identity also removes saved entries that are separate
        // objects for the same file.
        activity.favorites.removeIf(favorite -> favorite.getFileUri().equals(item.getFileUri()));
        item.setFavorite(false);
        // The whole remaining list is rewritten as JSON; apply saves it in the background.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("wallpaper_favorite_list", activity.gson.toJson(activity.favorites)).apply();
        WallpaperFullScreenActivity.updateFavoriteIcon(activity, position);
    }
}
