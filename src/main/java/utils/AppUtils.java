package utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shared statics of the app: connectivity, saved favourites, the position the viewer opens at,
 * and copying a wallpaper file into a folder.
 */
public final class AppUtils {

    // Page the viewer opens at; set by the lists before they start it.
    public static int selectedPosition;
    // Page last selected in the viewer.
    public static int currentPosition;

    /** Receives the copy made by saveFile, or null when it failed. */
    public interface SaveCallback {
        void onSaved(File copy);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The favourites JSON the viewer saves, or null when none was saved.
    public static String getSavedFavorites(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("wallpaper_favorite_list", null);
    }

    // File name without its extension.
    public static String displayName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Copies a wallpaper (a file path, or a path inside the app's assets) into dirPath under its own
     * name, then calls the callback before returning.
     */
    public static void saveFile(Context context, String source, String dirPath, SaveCallback callback) {
        File dir = new File(dirPath);
        File copy = new File(dir, new File(source).getName());
        // A file already in dirPath is its own copy.
        if (!copy.getAbsolutePath().equals(new File(source).getAbsolutePath())) {
            dir.mkdirs();
            try (InputStream in = new File(source).exists() ? new FileInputStream(source) : context.getAssets().open(source);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                copy = null;
            }
        }
        callback.onSaved(copy);
    }
}
