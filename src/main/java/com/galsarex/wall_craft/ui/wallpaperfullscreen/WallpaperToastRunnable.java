package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.app.Dialog;
import android.widget.Toast;

import tasks.DownloadTask;

/**
 * Both branches close the activity's dialog if it is showing; branch 0 then shows a string
 * resource, any other branch the fixed "not set" text. The activity is read from the task's y
 * field at run time.
 */
public final class WallpaperToastRunnable implements Runnable {
    public final int branch;
    public final DownloadTask activityRef;

    public WallpaperToastRunnable(DownloadTask holder, int branch) {
        this.branch = branch;
        this.activityRef = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DownloadTask task = this.activityRef;
        Dialog dialog = ((WallpaperFullScreenActivity) task.y).dialog;
        if (dialog != null && dialog.isShowing()) {
            ((WallpaperFullScreenActivity) task.y).dialog.dismiss();
        }
        switch (this.branch) {
            case 0:
                WallpaperFullScreenActivity activity = (WallpaperFullScreenActivity) task.y;
                Toast.makeText(activity, activity.getResources().getString(2131886230), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText((WallpaperFullScreenActivity) this.activityRef.y, "Wallpaper not Set", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
