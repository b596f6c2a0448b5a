/*
 * Static pass-throughs to inset and system-bar APIs from API level 30. They build animation bounds
 * and animations, set insets on a builder, and switch the light status and navigation bar
 * appearance. Callers must check the SDK level first, because these types are missing on older
 * releases.
 */
package ads;

import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.WindowInsetsController;
import android.view.animation.Interpolator;

public abstract class WindowInsetsHelper {

    public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) {
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }

    public static WindowInsetsAnimation createAnimation(
            int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static void doNothing() {
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsets(typeMask, insets);
    }

    public static void setLightStatusBars(WindowInsetsController controller) {
        int mask = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        // Passing the mask as both the value and the mask turns the light bit on and leaves the
        // other appearance bits unchanged.
        controller.setSystemBarsAppearance(mask, mask);
    }

    public static void clearLightStatusBars(WindowInsetsController controller) {
        // A value of 0 with the same mask clears only that bit.
        controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }

    public static void setLightNavigationBars(WindowInsetsController controller) {
        int mask = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        controller.setSystemBarsAppearance(mask, mask);
    }
}
