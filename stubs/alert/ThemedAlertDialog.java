// Stand-in for androidx.appcompat's AlertDialog: a dialog whose content its AlertController builds.
package alert;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

public class ThemedAlertDialog extends Dialog {
    public final AlertController controller;

    public ThemedAlertDialog(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        this.controller = new AlertController(getContext(), this);
    }

    // 0 means the theme's alert dialog theme; any other id is kept.
    public static int resolveTheme(Context context, int themeResId) {
        if (themeResId != 0) {
            return themeResId;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(controller.createContent());
    }
}
