package bindings;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.MultiTypeHolder;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.splash.SplashActivity;

import f4.d_2;

import syvetix.ui.common.ClickHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Holder with untyped slots whose meaning the kind picks: 14 a slide binding, 15 a viewer page
 * binding, 26 the splash's consent callback, 27 a permission request waiting on its rationale
 * (activity, permissions, helper), 0 the offline dialog.
 */
public final class KindHolder {
    public final int kind;
    public Object w;
    public Object x;
    public Object y;

    // w is the splash activity, x its saved state.
    public KindHolder(Activity activity, int kind, Bundle bundle) {
        this.kind = kind;
        this.w = activity;
        this.x = bundle;
    }

    // x is the full-size back image, w the front one.
    public KindHolder(ConstraintLayout root, ImageView back, ImageView front, int kind) {
        this.kind = kind;
        this.x = back;
        this.w = front;
        this.y = root;
    }

    public KindHolder(Object w, Object x, Object y, int kind) {
        this.kind = kind;
        this.w = w;
        this.x = x;
        this.y = y;
    }

    // The offline dialog: w is the dialog, whose retry runs x (set by the caller) through
    // ClickHandler mode 1.
    public KindHolder(Activity activity) {
        this.kind = 0;
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_offline);
        dialog.findViewById(R.id.btnRetry).setOnClickListener(new ClickHandler(this, 1));
        this.w = dialog;
    }

    /**
     * Kind 26, once consent is settled (formError is null on success): fetches the remote config,
     * and the holder's onComplete saves the values and moves on from the splash.
     */
    public void onConsentFormDismissed(Object formError) {
        if (formError != null) {
            Log.w("consent", "Consent update failed: " + formError);
        }
        SplashActivity activity = (SplashActivity) w;
        activity.remoteConfig = new d_2(activity);
        activity.remoteConfig.fetchAndActivate().addOnCompleteListener(
                new MultiTypeHolder(activity, new SimpleDateFormat("yyyy-MM-dd", Locale.US), Calendar.getInstance(), (Bundle) x));
    }
}
