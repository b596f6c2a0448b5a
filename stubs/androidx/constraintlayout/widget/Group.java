// Stand-in for androidx.constraintlayout's Group: shows and hides the views named in constraint_referenced_ids with itself.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class Group extends View {
    private final ArrayList<Integer> ids = new ArrayList<>();

    public Group(Context context, AttributeSet attrs) {
        super(context, attrs);
        int attr = context.getResources().getIdentifier("constraint_referenced_ids", "attr", context.getPackageName());
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            String names = a.getString(0);
            a.recycle();
            if (names != null) {
                for (String name : names.split(",")) {
                    int id = context.getResources().getIdentifier(name.trim(), "id", context.getPackageName());
                    if (id != 0) {
                        ids.add(id);
                    }
                }
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        apply();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        apply();
    }

    private void apply() {
        // ids is null while View's constructor runs
        if (ids == null || !(getParent() instanceof View)) {
            return;
        }
        for (int id : ids) {
            // findViewById on the parent also finds deeper descendants, whereas ConstraintLayout
            // resolves referenced ids among its own children only.
            View view = ((View) getParent()).findViewById(id);
            if (view != null) {
                view.setVisibility(getVisibility());
            }
        }
    }
}
