package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import app.ui.PermissionCallback;
import app.ui.PermissionHelper;

import bindings.KindHolder;

/** Rationale hook of the set-wallpaper options (ids 2, 3, 4 for lock, home, both): explains, then asks again. */
public final class WallpaperRationaleCallback implements PermissionCallback {
    public final PermissionRequestClickListener source;
    public final int id;

    public WallpaperRationaleCallback(PermissionRequestClickListener source, int id) {
        this.source = source;
        this.id = id;
    }

    @Override
    public void onPermissionResult(KindHolder details) {
        PermissionHelper.showRationaleDialog(source.owner.activity, details);
    }
}
