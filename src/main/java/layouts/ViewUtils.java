package layouts;

import android.view.View;

/**
 * Binds an included layout whose only view is its root (layout_image_helper).
 */
public final class ViewUtils {

    public static View bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return rootView;
    }
}
