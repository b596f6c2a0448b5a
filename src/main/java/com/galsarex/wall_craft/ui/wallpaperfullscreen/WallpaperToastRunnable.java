package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.app.Dialog;
import android.widget.Toast;

/**
 * Branch 0 closes permissionHelper if it is showing, then shows a string resource. Any other
 * branch only shows the fixed "not set" text and leaves the dialog as it is. The activity is read
 * from the holder's y field at run time.
 */
public final class WallpaperToastRunnable implements Runnable {
    public final int branch;
    public final Z0.g activityRef;

    public WallpaperToastRunnable(Z0.g holder, int branch) {
        this.branch = branch;
        this.activityRef = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.branch) {
            case 0:
                Z0.g task = this.activityRef;
                Dialog dialog = ((WallpaperFullScreenActivity) task.y).permissionHelper;
                if (dialog != null && dialog.isShowing()) {
                    ((WallpaperFullScreenActivity) task.y).permissionHelper.dismiss();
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
