/*
 * Carries the outcome of the save-a-copy permission request that FullScreenActionListener branch 2
 * starts. A grant saves the current wallpaper's file into the download folder, and a denial opens
 * the settings dialog. The owner listener is the only state, used to reach the activity in both
 * methods.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import callbacks.KindCallback;

import androidx.viewpager2.widget.ViewPager2;

import bindings.KindHolder;

import app.ui.PermissionCallback;
import app.ui.PermissionHelper;
import app.ui.ResultCallback;
import utils.AppUtils;
import utils.Downloads;

/**
 * One type serves both request hooks: onResult receives the grant result, and onPermissionResult
 * forwards the details to PermissionHelper.showRationaleDialog.
 */
public final class WallpaperPermissionCallback implements PermissionCallback, ResultCallback {
    public final FullScreenActionListener owner;

    public WallpaperPermissionCallback(FullScreenActionListener fullScreenActionListener) {
        this.owner = fullScreenActionListener;
    }

    @Override
    public void onResult(boolean granted) {
        FullScreenActionListener fullScreenActionListener = this.owner;
        WallpaperFullScreenActivity wallpaperFullScreenActivity = fullScreenActionListener.activity;
        if (granted) {
            // The file is picked by the pager position when the grant arrives. A KindCallback
            // built from the owner and 20 is passed along as the save callback.
            AppUtils.saveFile(wallpaperFullScreenActivity,
                    wallpaperFullScreenActivity.wallpapers.get(((ViewPager2) wallpaperFullScreenActivity.binding.pager).getCurrentItem()).getFileUri(),
                    Downloads.folder(wallpaperFullScreenActivity),
                    new KindCallback(fullScreenActionListener, 20));
        } else {
            PermissionHelper.showSettingsDialog(wallpaperFullScreenActivity);
        }
    }

    @Override
    public void onPermissionResult(KindHolder details) {
        PermissionHelper.showRationaleDialog(this.owner.activity, details);
    }
}
