/*
 * Drives the dashboard's downloads tab under Robolectric. setUp writes two small files into the
 * download folder and sets the ad preferences. Each test then opens the tab and checks either the
 * listed rows and what a tap starts, or the empty state. The storage permission is granted or
 * denied per test, and a denial is fed back through the activity by hand.
 */
package app.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;
import app.wallpaper.ads.ActionDispatcher;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;
import com.galsarex.wall_craft.ui.wallpaper_list.WallpaperItem;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import utils.AppUtils;

/** Downloads tab: the files of the download folder after the storage permission, else the empty state. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListFragmentTest {
    private static final String STORAGE = "android.permission.READ_MEDIA_IMAGES";
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void setUp() throws Exception {
        // Dropping the AdManager singleton keeps ad state from one test from carrying into the
        // next.
        AdManager.instance = null;
        // The count of 3 is what makes the third tap in the loop below, and not the first two,
        // produce new ad log lines.
        ActionDispatcher.savePreference("WallpaperItemClickAdCount", "3");
        ActionDispatcher.savePreference("UnityInterstitialAdId", "Interstitial_Android");
        folder = new File(utils.Downloads.folder(app));
        folder.mkdirs();
        // The files only need to exist; their three bytes are not a valid image.
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                out.write(new byte[]{1, 2, 3});
            }
        }
    }

    private DashboardActivity openDownloads() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Tapping the navigation item and then running the main looper lets the tab load before
        // anything is checked.
        activity.findViewById(R.id.navigation_downloads).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static boolean emptyStateShown(DashboardActivity activity) {
        TextView message = activity.findViewById(R.id.tvMessage);
        // The empty state needs all three: the message visible, the list gone, and the text equal
        // to the no-downloads string.
        return message.getVisibility() == View.VISIBLE && activity.findViewById(R.id.list_wallpaper).getVisibility() == View.GONE
                && activity.getString(R.string.no_downloads_message).contentEquals(message.getText());
    }

    @Test
    public void listsTheTwoDownloadsAndOpensTheViewerOnTheTappedOne() {
        shadowOf(app).grantPermissions(STORAGE);
        DashboardActivity activity = openDownloads();
        RecyclerView list = activity.findViewById(R.id.list_wallpaper);
        // Both files appear as rows once the permission is granted.
        assertEquals(2, list.getChildCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        for (int tap = 1; tap <= 3; tap++) {
            // The log count before the tap lets each pass of the loop tell whether this tap
            // produced new ad log lines.
            long shows = ShadowLog.getLogsForTag("Unity Ads").size();
            list.getChildAt(1).findViewById(R.id.cvWallpaperImage).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent viewer = shadowOf(activity).getNextStartedActivity();
            assertEquals(WallpaperFullScreenActivity.class.getName(), viewer.getComponent().getClassName());
            assertTrue(viewer.getBooleanExtra("is_from_downloaded", false));
            // The viewer gets the whole list as JSON and the tapped index through
            // AppUtils.selectedPosition. Each entry's file path is built from the download folder.
            WallpaperItem[] items = new Gson().fromJson(viewer.getStringExtra("wallpaper_list"), WallpaperItem[].class);
            assertEquals(2, items.length);
            assertEquals(1, AppUtils.selectedPosition);
            assertEquals(new File(folder, items[1].getFileNameWithExtension()).getAbsolutePath(), items[1].getFileUri());
            // The 3rd tap shows the Unity interstitial first.
            assertEquals(tap == 3, ShadowLog.getLogsForTag("Unity Ads").size() > shows);
        }
    }

    @Test
    public void deniedPermissionOrEmptyFolderShowsTheEmptyState() {
        DashboardActivity activity = openDownloads();
        // Without the grant, opening the tab requests the permission with code 2100, and the
        // denial is delivered back by calling the result method directly.
        assertEquals(2100, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(2100, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(emptyStateShown(activity));

        // With the permission granted but no files left, the same empty state must appear.
        shadowOf(app).grantPermissions(STORAGE);
        for (File file : folder.listFiles()) {
            file.delete();
        }
        assertTrue(emptyStateShown(openDownloads()));
    }
}
