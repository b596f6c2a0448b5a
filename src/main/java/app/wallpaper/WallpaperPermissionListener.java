package app.wallpaper;

import app.ui.PermissionCallback;
import app.ui.PermissionHelper;
import app.ui.ResultCallback;

import bindings.KindHolder;

import java.io.File;

import utils.Downloads;

/** Storage answer for the downloaded list: granted lists the download folder, refused shows the empty state. */
public final class WallpaperPermissionListener implements ResultCallback, PermissionCallback {
    public final WallpaperListFragment fragment;

    public WallpaperPermissionListener(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean granted) {
        // The empty state stays until loadFiles finds a file; a reload starts from an empty list.
        fragment.adapter.clearData();
        fragment.showEmptyState();
        if (granted) {
            fragment.loadFiles(new File(Downloads.folder(fragment.j())));
        }
    }

    @Override
    public void onPermissionResult(KindHolder details) {
        PermissionHelper.showRationaleDialog(fragment.h(), details);
    }
}
