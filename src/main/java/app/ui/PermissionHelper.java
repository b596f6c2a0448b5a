package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.p_2;

import bindings.KindHolder;

import java.util.ArrayList;

/**
 * The one runtime-permission helper: callers set the request code, the permissions and the two
 * callbacks on the shared instance, ask, and forward the activity's results to it.
 */
public final class PermissionHelper {
    private static PermissionHelper instance;

    public int requestCode;
    // True while a request waits for its answer.
    public boolean pending;
    // Told whether every permission was granted.
    public ResultCallback callback;
    // Told instead of asking when the user refused before and should see why first.
    public PermissionCallback listener;
    private ArrayList<Permission> permissions = new ArrayList<>();

    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    public void setPermissions(ArrayList<Permission> permissions) {
        this.permissions = permissions;
    }

    /** Asks from the activity, or from the fragment's activity when activity is null. */
    public void requestPermissions(Activity activity, p_2 fragment) {
        Activity host = activity != null ? activity : fragment.h();
        ArrayList<String> missing = new ArrayList<>();
        boolean explain = false;
        for (Permission permission : permissions) {
            if (host.checkSelfPermission(permission.name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission.name);
                explain |= host.shouldShowRequestPermissionRationale(permission.name);
            }
        }
        String[] names = missing.toArray(new String[0]);
        if (names.length == 0) {
            pending = false;
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (explain && listener != null) {
            listener.onPermissionResult(new KindHolder(host, names, this, 27));
        } else {
            host.requestPermissions(names, requestCode);
        }
    }

    /** Hands the answer to a pending request with this code to the callback. */
    public static void onRequestPermissionsResult(Activity activity, p_2 fragment, int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper helper = getInstance();
        if (requestCode != helper.requestCode || !helper.pending) {
            return;
        }
        helper.pending = false;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (helper.callback != null) {
            helper.callback.onResult(granted);
        }
    }

    /** After a refusal: offers the app's settings page, where the permission can still be given. */
    public static void showSettingsDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("Storage access was refused. You can allow it in the app settings.")
                .setPositiveButton("Settings", (dialog, which) -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Says why the permissions are needed; Continue asks for them (details.x) again. */
    public static void showRationaleDialog(Activity activity, KindHolder details) {
        new AlertDialog.Builder(activity)
                .setTitle("Permission needed")
                .setMessage("Storage access is needed to save, share and set wallpapers.")
                .setPositiveButton("Continue", (dialog, which) -> activity.requestPermissions((String[]) details.x, getInstance().requestCode))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
