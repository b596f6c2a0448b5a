package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.app.Dialog;
import android.widget.Toast;

import tasks.DownloadTask;

/**
 * Branch 0 closes the activity's dialog if it is showing, then shows a string resource. Any other
 * branch only shows the fixed "not set" text and leaves the dialog as it is. The activity is read
 * from the task's y field at run time.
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
        switch (this.branch) {
            case 0:
                DownloadTask task = this.activityRef;
                Dialog dialog = ((WallpaperFullScreenActivity) task.y).dialog;
                if (dialog != null && dialog.isShowing()) {
                    ((WallpaperFullScreenActivity) task.y).dialog.dismiss();
                }
                WallpaperFullScreenActivity activity = (WallpaperFullScreenActivity) task.y;
                Toast.makeText(activity, activity.getResources().getString(2131886230), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText((WallpaperFullScreenActivity) this.activityRef.y, "Wallpaper not Set", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
