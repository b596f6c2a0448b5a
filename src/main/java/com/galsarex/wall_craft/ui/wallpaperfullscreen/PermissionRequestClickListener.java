/*
 * Starts the storage permission request for one option of the set-wallpaper sheet that
 * FullScreenActionListener branch 0 builds. Each click sets request code 2100 and an API-dependent
 * permission list on the PermissionHelper instance. It then attaches a WallpaperRationaleCallback
 * as listener and a FullScreenCallback as callback, and calls requestPermissions on the owner's
 * activity. The callback receives this listener, through which it reaches the activity, and the
 * sheet, which it dismisses once access is granted.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.os.Build;
import android.view.View;

import c3.j_2;

import java.util.ArrayList;

import app.ui.Permission;
import app.ui.PermissionHelper;

/**
 * Handles one option of the set-wallpaper sheet. Branches 0, 1 and 2 map to FullScreenCallback
 * branches 0, 1 and 2 and to WallpaperRationaleCallback ids 2, 3 and 4. Keep these pairs in step.
 */
public final class PermissionRequestClickListener implements View.OnClickListener {
    public final int branch;

    /**
     * Lets the callbacks reach the activity through owner.activity.
     */
    public final FullScreenActionListener owner;
    /**
     * The sheet that holds this option; it is passed as the FullScreenCallback target so that a
     * grant can dismiss it.
     */
    public final j_2 dialog;

    public PermissionRequestClickListener(FullScreenActionListener fullScreenActionListener, j_2 sheetDialog, int branch) {
        this.branch = branch;
        this.owner = fullScreenActionListener;
        this.dialog = sheetDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                PermissionHelper request = PermissionHelper.getInstance();
                request.requestCode = 2100;
                ArrayList permissions = new ArrayList<>();
                // The same list is built in all three branches and in FullScreenActionListener
                // branch 2: READ_MEDIA_IMAGES alone on API 33 and up, and both external storage
                // permissions below that.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add(Permission.READ_MEDIA_IMAGES);
                } else {
                    permissions.add(Permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
                }
                request.setPermissions(permissions);
                request.pending = true;
                request.listener = new WallpaperRationaleCallback(this, 2);
                // The callback's branch, not this listener's, picks the mode that reaches
                // startDownload; here both are 0.
                request.callback = new FullScreenCallback(this, 0, this.dialog);
                request.requestPermissions(this.owner.activity, null);
                return;
            }
            case 1: {
                PermissionHelper request = PermissionHelper.getInstance();
                request.requestCode = 2100;
                ArrayList permissions = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add(Permission.READ_MEDIA_IMAGES);
                } else {
                    permissions.add(Permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
                }
                request.setPermissions(permissions);
                request.pending = true;
                request.listener = new WallpaperRationaleCallback(this, 3);
                request.callback = new FullScreenCallback(this, 1, this.dialog);
                request.requestPermissions(this.owner.activity, null);
                return;
            }
            default: {
                PermissionHelper request = PermissionHelper.getInstance();
                request.requestCode = 2100;
                ArrayList permissions = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions.add(Permission.READ_MEDIA_IMAGES);
                } else {
                    permissions.add(Permission.READ_EXTERNAL_STORAGE);
                    permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
                }
                request.setPermissions(permissions);
                request.pending = true;
                request.listener = new WallpaperRationaleCallback(this, 4);
                request.callback = new FullScreenCallback(this, 2, this.dialog);
                request.requestPermissions(this.owner.activity, null);
                return;
            }
        }
    }
}
