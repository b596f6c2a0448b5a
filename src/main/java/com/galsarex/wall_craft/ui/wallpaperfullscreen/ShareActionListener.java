/*
 * Finishes the share flow that ButtonClickListener starts: one instance is set as
 * PermissionHelper's callback and another as its listener. On a positive result it copies the
 * current pager item's file into the cache folder, builds an image send intent around the exported
 * URI, grants URI access to every app that can take the chooser, and starts it. A negative result
 * opens the settings dialog, and a permission result passed as a KindHolder opens the rationale
 * dialog.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.viewpager2.widget.ViewPager2;

import bindings.KindHolder;

import app.ui.PermissionCallback;
import app.ui.PermissionHelper;
import app.ui.ResultCallback;
import sharing.FileExportTask;
import utils.AppUtils;

public final class ShareActionListener implements PermissionCallback, ResultCallback {

    public final WallpaperFullScreenActivity activity;

    public ShareActionListener(WallpaperFullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean b) {
            WallpaperFullScreenActivity activity = ShareActionListener.this.activity;
            if (b) {
                // Filled in by the export callback with the copy of the wallpaper in the cache folder.
                Uri[] uriArr = new Uri[1];
                // The pager's current item picks the wallpaper, so this index must be valid in
                // activity.wallpapers.
                int currentItem = ((ViewPager2) activity.binding.pager).getCurrentItem();
                AppUtils.saveFile(activity, activity.wallpapers.get(currentItem).getFileUri(), activity.getCacheDir().getAbsolutePath(), new FileExportTask(activity, 29, uriArr));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriArr[0], activity.getContentResolver().getType(uriArr[0]));
                intent.putExtra(Intent.EXTRA_STREAM, uriArr[0]);
                intent.setType("image/*");
                Intent chooser = Intent.createChooser(intent, "Share File");
                // Read and write URI access is granted to each package resolving the chooser,
                // because the cache copy is not otherwise reachable by the receiving app.
                for (ResolveInfo info : activity.getPackageManager().queryIntentActivities(chooser, PackageManager.MATCH_DEFAULT_ONLY)) {
                    activity.grantUriPermission(info.activityInfo.packageName, uriArr[0], Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                activity.startActivity(chooser);
            } else {
                PermissionHelper.showSettingsDialog(activity);
            }
    }

    @Override
    public void onPermissionResult(KindHolder result) {
        WallpaperFullScreenActivity activity = ShareActionListener.this.activity;
        // Passes the helper's result straight to the rationale dialog without checking it here.
        PermissionHelper.showRationaleDialog(activity, result);
    }
}
