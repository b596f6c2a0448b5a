package callbacks;

import android.widget.Toast;

import com.galsarex.wall_craft.ui.wallpaperfullscreen.FullScreenActionListener;

import consent.ConsentManager;

import java.io.File;

import utils.AppUtils;

/**
 * Callback whose role the kind picks. Kind 2: success listener of the consent update. Kind 20: tells
 * the viewer's user where the saved copy went.
 */
public final class KindCallback implements AppUtils.SaveCallback {
    public final Object target;
    public final int kind;

    public KindCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onConsentInfoUpdateSuccess() {
        // No consent form is required, so the manager's callback runs at once without an error.
        ((ConsentManager) target).callback.onConsentFormDismissed(null);
    }

    @Override
    public void onSaved(File copy) {
        FullScreenActionListener listener = (FullScreenActionListener) target;
        Toast.makeText(listener.activity, copy != null ? "Wallpaper saved to " + copy.getParent() : "Wallpaper not saved",
                Toast.LENGTH_SHORT).show();
    }
}
