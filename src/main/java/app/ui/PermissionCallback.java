package app.ui;

import bindings.KindHolder;

/** Told when the user should see why the permissions are needed before they are asked again. */
public interface PermissionCallback {
    void onPermissionResult(KindHolder details);
}
