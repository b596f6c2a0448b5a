// Stand-in for Material's BottomSheetDialog: a dialog shown across the bottom of the screen.
package c3;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

public class j_2 extends Dialog {
    // cancelable, canceled on touch outside
    public boolean E;
    public boolean F;
    // edge to edge
    public boolean I;
    // the sheet's state callback
    public h_2 K;

    public j_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    // the delegate that takes window features; here the dialog itself
    public j_2 d() {
        return this;
    }

    // requestWindowFeature
    public void f(int featureId) {
        requestWindowFeature(featureId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setCancelable(E);
        setCanceledOnTouchOutside(E && F);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
