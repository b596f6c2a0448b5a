package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.measurement.K1_2;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;

/**
 * One type serves both request hooks: a receives the grant result, and b forwards the details to
 * O4.h_2.e.
 */
public final class WallpaperPermissionCallback implements O4.e_2, O4.g {
    public final FullScreenActionListener owner;

    public WallpaperPermissionCallback(FullScreenActionListener fullScreenActionListener) {
        this.owner = fullScreenActionListener;
    }

    @Override
    public void a(boolean granted) {
        FullScreenActionListener fullScreenActionListener = this.owner;
        WallpaperFullScreenActivity wallpaperFullScreenActivity = fullScreenActionListener.activity;
        // The current page is read when the answer arrives. wallpapers was checked to be non-empty
        // only when the request was made.
        if (granted) {
            a.a_2.e(wallpaperFullScreenActivity,
                    ((WallpaperItem) wallpaperFullScreenActivity.wallpapers.get(((ViewPager2) wallpaperFullScreenActivity.binding.viewPager).getCurrentItem())).getFileUri(),
                    a.a_2.i(wallpaperFullScreenActivity),
                    new t1.c_2(fullScreenActionListener, 20));
        } else {
            O4.h_2.g(wallpaperFullScreenActivity);
        }
    }

    @Override
    public void b(K1_2 details) {
        O4.h_2.e(this.owner.activity, details);
    }
}
