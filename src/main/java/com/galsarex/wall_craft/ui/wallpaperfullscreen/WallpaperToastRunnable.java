package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.app.Dialog;
import android.widget.Toast;

import com.galsarex.wall_craft.R;

import tasks.DownloadTask;

/**
 * Both branches close the activity's dialog if it is showing; branch 0 then shows a string
 * resource, any other branch the fixed "not set" text. The activity is read from the task at run
 * time.
 */
public final class WallpaperToastRunnable implements Runnable {
    public final int branch;
    public final DownloadTask task;

    public WallpaperToastRunnable(DownloadTask task, int branch) {
        this.branch = branch;
        this.task = task;
    }

    @Override
    public final void run() {
        WallpaperFullScreenActivity activity = task.activity;
        Dialog dialog = activity.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        switch (this.branch) {
            case 0:
                Toast.makeText(activity, activity.getResources().getString(R.string.wallpaper_set_success), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, "Wallpaper not Set", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
