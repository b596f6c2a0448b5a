// Stand-in for Material's BottomSheetBehavior: holds the sheet's state.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // 4 is collapsed
    private int state = 4;

    public int getState() {
        return state;
    }

    // setState
    public void H(int state) {
        this.state = state;
    }
}
