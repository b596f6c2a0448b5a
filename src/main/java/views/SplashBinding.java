/*
 * Holds the splash screen's root view together with its progress view.
 */
package views;

import android.view.View;

public final class SplashBinding {
    public final View root;
    public final View progress;

    public SplashBinding(View root, View progress) {
        this.root = root;
        this.progress = progress;
    }
}
