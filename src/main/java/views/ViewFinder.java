package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {

    /**
     * Looks the id up below the root's direct children, or returns null when none has it.
     */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
