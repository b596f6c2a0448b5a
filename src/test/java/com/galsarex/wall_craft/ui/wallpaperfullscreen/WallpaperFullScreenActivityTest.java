/*
 * Opens the fullscreen wallpaper viewer with a two-item list and drives its buttons under
 * Robolectric with native graphics. Index 0 is a bundled asset and index 1 is a PNG file written
 * before each test. Helpers set the static selected position and the JSON list extra before
 * building the activity, click views and drain the main looper, answer the latest dialog, and feed
 * permission results with request code 2100. The tests cover favourites saved in default
 * preferences, copies to downloads and to the cache with a share chooser, and setting wallpapers
 * through a sheet and a background task. They also cover the denial and rationale permission paths
 * and the page-swipe count that triggers ads.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import ads.AdManager;
import alert.ThemedAlertDialog;
import app.wallpaper.ads.ActionDispatcher;
import utils.AppUtils;

/** The viewer opened as the lists open it, at position 1 of two: a shipped asset (as the home list passes them), a file. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperFullScreenActivityTest {
    /**
     * The same permission name is granted and passed to onRequestPermissionsResult, so it must
     * match what the activity requests.
     */
    private static final String STORAGE = "android.permission.READ_MEDIA_IMAGES";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The file lives in the app's files directory, so its absolute path can travel in the list and
     * be read back by the viewer.
     */
    private final File file = new File(app.getFilesDir(), "second.png");
    private final List<WallpaperItem> items = Arrays.asList(
            new WallpaperItem("wallpaper_1.png", "wallpaper_1", "wallpapers/wallpaper_1.png", false),
            new WallpaperItem("second.png", "second", file.getAbsolutePath(), false));
    private WallpaperFullScreenActivity activity;

    @Before
    public void writeImage() throws Exception {
        // A 4 by 4 blue bitmap saved as PNG gives a known first pixel, so later checks can tell
        // the file's image apart from the asset's.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void open(int position) {
        // The viewer reads the position from this static field rather than from the intent, so it
        // must be set before the activity is built.
        AppUtils.selectedPosition = position;
        Intent intent = new Intent(app, WallpaperFullScreenActivity.class)
                .putExtra("wallpaper_list", new Gson().toJson(items));
        activity = Robolectric.buildActivity(WallpaperFullScreenActivity.class, intent).setup().get();
        // Draining the looper after setup lets the pager settle on the selected item before the
        // assertions run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String savedFavorites() {
        return PreferenceManager.getDefaultSharedPreferences(app).getString("wallpaper_favorite_list", null);
    }

    private int favoriteIconRes() {
        // getCreatedFromResId gives the resource the icon drawable was loaded from, so icon state
        // is compared by resource id rather than by pixels.
        return shadowOf(((ImageView) activity.findViewById(R.id.ivFavorite)).getDrawable()).getCreatedFromResId();
    }

    // The positive button of the dialog shown last.
    private void pressYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the button's listener posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grantThroughActivity() {
        // Calls the activity's callback directly with a grant, as the system would answer the
        // request with code 2100.
        activity.onRequestPermissionsResult(2100, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favoriteAddSavesListAndFlipsIcon() {
        open(1);
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.vpWallpaper)).getCurrentItem());
        click(R.id.ivFavorite);
        // The saved value is a single string, so the contains checks confirm that only the second
        // item's name went in.
        assertTrue(savedFavorites().contains("second.png"));
        assertFalse(savedFavorites().contains("wallpaper_1"));
        assertEquals(R.drawable.ic_save_white, favoriteIconRes());
    }

    @Test
    public void favoriteRemoveAsksThenDropsAndFlipsIcon() {
        open(1);
        click(R.id.ivFavorite);
        // With the item already saved, clicking the label is expected to ask first; until the
        // dialog's yes, the icon stays filled.
        click(R.id.tvFavorite);
        assertEquals(R.drawable.ic_save_white, favoriteIconRes());
        pressYes();
        // After confirmation the key still exists and holds an empty JSON array.
        assertEquals("[]", savedFavorites());
        assertEquals(R.drawable.ic_save_wallpaper_outline, favoriteIconRes());
    }

    @Test
    public void saveCopyAsksPermissionThenCopiesToDownloads() {
        open(1);
        click(R.id.ivDownload);
        // With no grant yet, the click is expected to request permission instead of copying.
        assertEquals(2100, shadowOf(activity).getLastRequestedPermission().requestCode);
        grantThroughActivity();
        File copy = new File(utils.Downloads.folder(activity), "second.png");
        // Equal lengths show the downloaded copy has the same size as the source PNG.
        assertEquals(file.length(), copy.length());
        assertEquals("Wallpaper saved to " + copy.getParent(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareCopiesToCacheAndStartsChooser() {
        shadowOf(app).grantPermissions(STORAGE);
        open(1);
        click(R.id.ivShare);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI authority is the package name plus ".files" and the path is the bare file name.
        assertEquals("content://com.galsarex.wall_craft.files/second.png", uri.toString());
        assertEquals("image/png", app.getContentResolver().getType(uri));
        // The shared copy is also checked in the cache directory at the source length.
        assertEquals(file.length(), new File(app.getCacheDir(), "second.png").length());
    }

    // Picks an option of the set-wallpaper sheet and waits for DownloadTask's toast from its thread.
    private String setWallpaper(int position, int option) throws InterruptedException {
        shadowOf(app).grantPermissions(STORAGE);
        open(position);
        click(R.id.btnSetWallpaper);
        // Counting the toasts before the option is picked lets the loop spot the one new toast.
        int toasts = ShadowToast.shownToastCount();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        // Waits up to 200 rounds of 10 ms, about two seconds. The sleep lets the background thread
        // run and the idle shows its posted toast. On timeout, the text of the latest earlier
        // toast is returned.
        for (int i = 0; i < 200 && ShadowToast.shownToastCount() == toasts; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    private Bitmap wallpaper(int flag) {
        // The shadow keeps the bitmap last set for each flag, or null if none was set.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(flag);
    }

    @Test
    public void setWallpaperOnBothThenLockThenHome() throws Exception {
        String set = app.getString(R.string.wallpaper_set_success);
        // Position 0 opens the asset item, so both the lock and the home wallpaper are expected to
        // take the asset's first pixel.
        assertEquals(set, setWallpaper(0, R.id.Set_both_wallpaper));
        int asset = BitmapFactory.decodeStream(app.getAssets().open("wallpapers/wallpaper_1.png")).getPixel(0, 0);
        assertEquals(asset, wallpaper(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        assertEquals(asset, wallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // Setting only the lock screen from the blue file must leave the home wallpaper on the
        // asset.
        assertEquals(set, setWallpaper(1, R.id.Set_lock_wallpaper));
        assertEquals(Color.BLUE, wallpaper(WallpaperManager.FLAG_LOCK).getPixel(0, 0));
        assertEquals(asset, wallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(set, setWallpaper(1, R.id.Set_home_wallpaper));
        assertEquals(Color.BLUE, wallpaper(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        // After each successful set, the set-wallpaper sheet held in the activity's dialog field
        // must be closed.
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void setWallpaperFromAFileThatIsNoImageTellsItWasNotSetAndClosesTheDialog() throws Exception {
        // Overwriting the PNG with text makes decoding fail, so the toast reports failure and no
        // home wallpaper is recorded.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("not an image".getBytes());
        }
        assertEquals("Wallpaper not Set", setWallpaper(1, R.id.Set_home_wallpaper));
        assertNull(wallpaper(WallpaperManager.FLAG_SYSTEM));
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void deniedPermissionLeadsToSettings() {
        open(1);
        click(R.id.ivDownload);
        activity.onRequestPermissionsResult(2100, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A denial must not copy anything; the dialog it raises offers to open the app's settings.
        assertFalse(new File(utils.Downloads.folder(activity), "second.png").exists());
        pressYes();
        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings intent targets this package through a package: URI.
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void permissionRefusedBeforeIsExplainedThenAskedAgain() {
        // With a rationale required, the click is expected to explain first and request only after
        // yes.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        open(1);
        click(R.id.ivDownload);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        pressYes();
        assertEquals(2100, shadowOf(activity).getLastRequestedPermission().requestCode);
        grantThroughActivity();
        assertTrue(new File(utils.Downloads.folder(activity), "second.png").exists());
    }

    /**
     * Each step flips between pages 0 and 1, so every call selects a new page and counts as one
     * more page seen.
     */
    private void swipe(int times) {
        ViewPager2 pager = activity.findViewById(R.id.vpWallpaper);
        for (int i = 0; i < times; i++) {
            pager.setCurrentItem(1 - pager.getCurrentItem());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static long unityShows() {
        // Counts the log lines that start with onUnityAdsShow, one per Unity interstitial shown.
        return ShadowLog.getLogsForTag("Unity Ads").stream().filter(log -> log.msg.startsWith("onUnityAdsShow")).count();
    }

    @Test
    public void everyTenthPageShowsAnAdInTurnAndOfflineOnlyAToast() {
        // Sets the interval to 10 and clears the shared AdManager, so counting starts fresh for
        // this test.
        ActionDispatcher.savePreference("WallpaperItemSwipeAdCount", "10");
        AdManager.instance = null;
        open(1); // the opened page is the first one seen
        // The opened page counts as the first, so eight swipes make nine pages seen, one short of
        // the tenth, and no dialog has appeared yet.
        swipe(8);
        assertNull(ShadowDialog.getLatestDialog());
        // The tenth page reaches the first ad turn, the primary one.
        swipe(1);
        // Primary ad: the loading dialog shows, none is ready yet, so it closes and one loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ThemedAlertDialog);
        assertFalse(loading.isShowing());
        assertEquals(0, unityShows());
        // Ten more pages reach the twentieth, the alternate turn, which shows one Unity
        // interstitial.
        swipe(10);
        // Alternate ad: the Unity interstitial.
        assertEquals(1, unityShows());
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
        swipe(9);
        assertNull(ShadowToast.getLatestToast());
        // The thirtieth page is an ad turn while offline, so only the no-internet toast appears
        // and the Unity show count stays at 1.
        swipe(1);
        assertEquals(app.getString(R.string.no_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(1, unityShows());
    }
}
