/*
 * Callback that receives a ComponentResult through its single method.
 */
package app.wallpaper.ads;

import components.ComponentResult;

public interface ResultCallback {
    void onResult(ComponentResult result);
}
