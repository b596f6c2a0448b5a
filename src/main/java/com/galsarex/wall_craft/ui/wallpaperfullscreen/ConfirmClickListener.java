/*
 * Handles both buttons of the confirm dialog; every click dismisses it.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import android.content.DialogInterface;

import utils.Downloads;

/** Confirm-dialog buttons: 1 (Yes) runs the pending Downloads.confirmAction, 2 (No) only closes. */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public ConfirmClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1 && Downloads.confirmAction != null) {
            // Cleared before running, so a second click, or a new confirmAction set by the action
            // itself, cannot rerun this one.
            Runnable action = Downloads.confirmAction;
            Downloads.confirmAction = null;
            action.run();
        }
        dialog.dismiss();
    }
}
