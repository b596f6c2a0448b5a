package app.ui;

import com.google.android.gms.internal.measurement.K1_2;

/** Told when the user should see why the permissions are needed before they are asked again. */
public interface PermissionCallback {
    void onPermissionResult(K1_2 details);
}
