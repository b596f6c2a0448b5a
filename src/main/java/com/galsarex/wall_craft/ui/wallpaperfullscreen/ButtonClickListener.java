/*
 * Routes clicks from the full-screen wallpaper controls by the action code fixed at construction.
 * Two codes only forward the click to an icon, so a label and its icon share one handler. The
 * share code fills in the shared PermissionHelper singleton (request code, permission list,
 * pending flag and two ShareActionListener hooks) and then calls requestPermissions, so the
 * sharing itself happens later in ShareActionListener.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

import app.ui.Permission;
import app.ui.PermissionHelper;

/**
 * One handler for several controls: action 0 forwards to the favourite icon, 1 asks for storage
 * access and then shares, any other value forwards to the share icon.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Set once; the activity passes 0 for the favourite label, 1 for the share icon and 2 for the
     * share label.
     */
    public final int action;

    public final WallpaperFullScreenActivity activity;

    public ButtonClickListener(WallpaperFullScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
            WallpaperFullScreenActivity activity = this.activity;
            switch (this.action) {
                case 0:
                    ((ImageView) activity.binding.favoriteIcon).performClick();
                    return;
                case 1:
                    // With no wallpapers loaded the click does nothing, so ShareActionListener
                    // never has to index an empty list.
                    if (!this.activity.wallpapers.isEmpty()) {
                        // The helper is a singleton, so every field must be set before
                        // requestPermissions, or the result would reach whatever the last caller
                        // left there.
                        PermissionHelper instance = PermissionHelper.getInstance();
                        instance.requestCode = 2100;
                        ArrayList arrayList = new ArrayList();
                        // API 33 and later ask only for READ_MEDIA_IMAGES; older devices ask for
                        // both external storage permissions.
                        if (Build.VERSION.SDK_INT >= 33) {
                            arrayList.add(Permission.READ_MEDIA_IMAGES);
                        } else {
                            arrayList.add(Permission.READ_EXTERNAL_STORAGE);
                            arrayList.add(Permission.WRITE_EXTERNAL_STORAGE);
                        }
                        instance.setPermissions(arrayList);
                        instance.pending = true;
                        instance.callback = new ShareActionListener(activity);
                        instance.listener = new ShareActionListener(activity);
                        instance.requestPermissions(activity, null);
                        return;
                    }
                    return;
                // Reached by the share label (code 2), so it runs the same permission path as the
                // share icon.
                default:
                    ((ImageView) activity.binding.shareIcon).performClick();
            }
    }
}
