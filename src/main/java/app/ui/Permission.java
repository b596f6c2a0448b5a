package app.ui;

/** The runtime permissions the app asks for, with their manifest names. */
public enum Permission {
    READ_MEDIA_IMAGES("android.permission.READ_MEDIA_IMAGES"),
    READ_EXTERNAL_STORAGE("android.permission.READ_EXTERNAL_STORAGE"),
    WRITE_EXTERNAL_STORAGE("android.permission.WRITE_EXTERNAL_STORAGE");

    public final String name;

    Permission(String name) {
        this.name = name;
    }
}
