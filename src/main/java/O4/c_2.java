package O4;

import android.content.DialogInterface;

/** Confirm-dialog buttons: 1 (Yes) runs the pending a.a_2.b action, 2 (No) only closes. */
public final class c_2 implements DialogInterface.OnClickListener {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1 && a.a_2.b != null) {
            Runnable action = a.a_2.b;
            a.a_2.b = null;
            action.run();
        }
        dialog.dismiss();
    }
}
