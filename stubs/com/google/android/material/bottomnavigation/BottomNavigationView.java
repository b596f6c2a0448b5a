// Stand-in for Material's BottomNavigationView: its child views are the items; tapping one selects it and tells the listener.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomNavigationView extends LinearLayout {
    private int selectedItemId;
    private OnItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(view -> setSelectedItemId(view.getId()));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    // The listener may refuse the selection by returning false.
    public void setSelectedItemId(int itemId) {
        if (listener != null && !listener.onNavigationItemSelected(itemId)) {
            return;
        }
        selectedItemId = itemId;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i).getId() == itemId);
        }
    }

    public interface OnItemSelectedListener {
        boolean onNavigationItemSelected(int itemId);
    }
}
