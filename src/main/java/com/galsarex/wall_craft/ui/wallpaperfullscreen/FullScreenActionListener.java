/*
 * Handles taps on the full-screen viewer's controls, with one instance per control and the branch
 * fixed when it is built. Branch 0 stores a new progress dialog on the activity and opens the
 * set-wallpaper sheet. The sheet's three options hand off to PermissionRequestClickListener and
 * then to FullScreenCallback, which shows that dialog and starts the download. Branch 2 runs a
 * matching permission request whose result goes to WallpaperPermissionCallback. Every branch that
 * reads the current wallpaper indexes activity.wallpapers by the pager's current item, so the
 * pager position and the list index must match.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import callbacks.KindRunnable;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import c3.j_2;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;

import java.util.ArrayList;

import alert.AlertParams;
import app.ui.Permission;
import app.ui.PermissionHelper;
import app.wallpaper.Holder;

import utils.Downloads;

/**
 * Selects the button: 0 opens the set-wallpaper sheet, 1 goes back, 2 requests permission and then
 * saves a copy, 3 repeats the downloadIcon click, and any other value toggles the favourite state.
 */
public final class FullScreenActionListener implements View.OnClickListener {
    public final int branch;

    /**
     * Activity whose dialog, binding, wallpapers, favorites and gson fields the branches read and
     * write.
     */
    public final WallpaperFullScreenActivity activity;

    public FullScreenActionListener(WallpaperFullScreenActivity wallpaperFullScreenActivity, int branch) {
        this.branch = branch;
        this.activity = wallpaperFullScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0: {
                WallpaperFullScreenActivity activity = this.activity;
                Holder dialogBuilder = new Holder(activity);
                AlertParams dialogParams = (AlertParams) dialogBuilder.payload;
                // The progress dialog is built non-cancelable, so the code that finishes the work
                // has to dismiss it; WallpaperToastRunnable does this.
                dialogParams.cancelable = false;
                dialogParams.viewLayoutResId = R.layout.dialog_progress;
                // A new dialog replaces the old one on every tap. FullScreenCallback and
                // WallpaperToastRunnable read it later.
                activity.dialog = dialogBuilder.createAlertDialog();
                TypedValue typedValue = new TypedValue();
                int themeId = R.style.BottomSheetDialog;
                // Uses the resource id resolved from the theme when the attribute resolves, and
                // falls back to R.style.BottomSheetDialog otherwise.
                if (activity.getTheme().resolveAttribute(2130903166, typedValue, true)) {
                    themeId = typedValue.resourceId;
                }
                final j_2 sheetDialog = new j_2(activity, themeId);
                sheetDialog.E = true;
                sheetDialog.F = true;
                sheetDialog.K = new c3.h_2(sheetDialog);
                sheetDialog.d().f(1);
                // Reads one boolean attribute from the sheet's theme and defaults to false when
                // the theme leaves it unset. The TypedArray is recycled right after, so it must
                // not be used past this point.
                TypedArray styled = sheetDialog.getContext().getTheme().obtainStyledAttributes(new int[]{2130903473});
                sheetDialog.I = styled.getBoolean(0, false);
                styled.recycle();
                sheetDialog.setContentView(R.layout.bottom_sheet_set_wallpaper);
                TextView lockWallpaperText = (TextView) sheetDialog.findViewById(R.id.Set_lock_wallpaper);
                TextView homeWallpaperText = (TextView) sheetDialog.findViewById(R.id.Set_home_wallpaper);
                TextView bothWallpaperText = (TextView) sheetDialog.findViewById(R.id.Set_both_wallpaper);
                // Index 0, 1 or 2 (lock, home, both) later becomes the mode passed to
                // startDownload.
                lockWallpaperText.setOnClickListener(new PermissionRequestClickListener(this, sheetDialog, 0));
                homeWallpaperText.setOnClickListener(new PermissionRequestClickListener(this, sheetDialog, 1));
                bothWallpaperText.setOnClickListener(new PermissionRequestClickListener(this, sheetDialog, 2));
                sheetDialog.show();
                return;
            }
            case 1:
                this.activity.onBackPressed();
                return;
            case 2: {
                WallpaperFullScreenActivity activity = this.activity;
                // With an empty list there is no current item to save, so the tap does nothing.
                if (!activity.wallpapers.isEmpty()) {
                    PermissionHelper request = PermissionHelper.getInstance();
                    // Uses the same request code as the sheet options in
                    // PermissionRequestClickListener.
                    request.requestCode = 2100;
                    ArrayList permissions = new ArrayList<>();
                    // API 33 and up asks only for READ_MEDIA_IMAGES; older releases ask for both
                    // external storage permissions. The list therefore has one or two entries.
                    if (Build.VERSION.SDK_INT >= 33) {
                        permissions.add(Permission.READ_MEDIA_IMAGES);
                    } else {
                        permissions.add(Permission.READ_EXTERNAL_STORAGE);
                        permissions.add(Permission.WRITE_EXTERNAL_STORAGE);
                    }
                    request.setPermissions(permissions);
                    request.pending = true;
                    // Two separate WallpaperPermissionCallback objects fill both hooks, since that
                    // type serves either role. Both share this listener as owner.
                    request.listener = new WallpaperPermissionCallback(this);
                    request.callback = new WallpaperPermissionCallback(this);
                    request.requestPermissions(activity, null);
                    return;
                }
                return;
            }
            case 3:
                ((ImageView) this.activity.binding.downloadIcon).performClick();
                return;
            default: {
                WallpaperFullScreenActivity activity = this.activity;
                // An empty list has no current item, so nothing changes.
                if (!activity.wallpapers.isEmpty()) {
                    ArrayList list = activity.wallpapers;
                    // The flag on the item in the list picks the path: an item already marked
                    // favourite gets a confirmation, and any other item is added.
                    if (((WallpaperItem) list.get(((ViewPager2) activity.binding.pager).getCurrentItem())).isFavorite()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setMessage("Are you sure you want to remove the image from your favorites?");
                        builder.setPositiveButton("Yes", new ConfirmClickListener(1));
                        builder.setNegativeButton("No", new ConfirmClickListener(2));
                        Dialog confirmDialog = builder.create();
                        confirmDialog.setCanceledOnTouchOutside(true);
                        confirmDialog.show();
                        // This path only shows the dialog and stores the runnable in
                        // Downloads.confirmAction. It does not change activity.favorites or the
                        // list here.
                        Downloads.confirmAction = new KindRunnable(this, 19);
                    } else {
                        // A new item with the same file names and URI, with favourite set to true,
                        // goes into favorites. The object in wallpapers is therefore not the one
                        // stored.
                        WallpaperItem wallpaperItem = new WallpaperItem(
                                ((WallpaperItem) list.get(((ViewPager2) activity.binding.pager).getCurrentItem())).getFileNameWithExtension(),
                                ((WallpaperItem) list.get(((ViewPager2) activity.binding.pager).getCurrentItem())).getFileNameWithOutExtension(),
                                ((WallpaperItem) list.get(((ViewPager2) activity.binding.pager).getCurrentItem())).getFileUri(),
                                true);
                        activity.favorites.add(wallpaperItem);
                        ((ImageView) activity.binding.favoriteIcon).setImageDrawable(Q.a_2.b(
                                activity, R.drawable.ic_save_white));
                        // The whole favorites list is serialised and stored under
                        // wallpaper_favorite_list on every add. apply updates the in-memory
                        // preferences at once and writes to disk in the background.
                        String jsonFavoriteItem = activity.gson.toJson(activity.favorites);
                        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                                .putString("wallpaper_favorite_list", jsonFavoriteItem).apply();
                        WallpaperItem currentItem = (WallpaperItem) list.get(((ViewPager2) activity.binding.pager).getCurrentItem());
                        // Marking the list item as favourite is what sends the next tap on this
                        // page down the confirmation path, so repeated taps do not add the same
                        // wallpaper twice. For example, the first tap on page 3 adds a copy and
                        // flags wallpapers[3]; the second tap finds the flag and shows the removal
                        // confirmation.
                        currentItem.setFavorite(true);
                        list.set(((ViewPager2) activity.binding.pager).getCurrentItem(), currentItem);
                    }
                }
                return;
            }
        }
    }
}
