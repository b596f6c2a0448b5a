/*
 * Decodes a wallpaper image and hands it to WallpaperManager for the chosen screens, then reports
 * the outcome on the UI thread. The activity supplies the assets, the WallpaperManager and the UI
 * thread.
 */
package tasks;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperToastRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Sets a wallpaper file (a path, or a path inside the assets) on the lock screen (mode 0), the
 * home screen (1) or both (2), then posts WallpaperToastRunnable 0 on success or 1 on failure.
 */
public final class DownloadTask implements Runnable {
    public final WallpaperFullScreenActivity activity;
    public final String path;
    public final int mode;
    public final int kind;

    public DownloadTask(WallpaperFullScreenActivity activity, String path, int mode, int kind) {
        this.activity = activity;
        this.path = path;
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Mode 0 gives FLAG_LOCK, mode 1 gives FLAG_SYSTEM, and any other value, such as 2, gives
        // both flags ORed together.
        int which = mode == 0 ? WallpaperManager.FLAG_LOCK
                : mode == 1 ? WallpaperManager.FLAG_SYSTEM : WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        int result = 1;
        // A path that exists on disk is read as a file; anything else is opened from the assets,
        // and a missing asset throws into the catch below.
        try (InputStream in = new File(path).exists() ? new FileInputStream(path) : activity.getAssets().open(path)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            // setBitmap returns the new wallpaper's id, or 0 when it fails; an undecodable image
            // (null bitmap) or a zero id leaves result at 1.
            if (bitmap != null && WallpaperManager.getInstance(activity).setBitmap(bitmap, null, true, which) != 0) {
                result = 0;
            }
        } catch (Exception e) {
            result = 1;
        }
        // Posted in every case, after try-with-resources has closed the stream.
        activity.runOnUiThread(new WallpaperToastRunnable(this, result));
    }
}
