package app.ui;

/** Told whether every permission of a request was granted. */
public interface ResultCallback {
    void onResult(boolean granted);
}
