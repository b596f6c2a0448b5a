// Stand-in for androidx.appcompat's AlertDialog builder parameters: what the dialog will show.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

public class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public CharSequence title;
    public Drawable icon;
    /**
     * message and the button texts are String here, whereas appcompat's AlertParams holds
     * CharSequence, and it has no apply step.
     */
    public String message;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
    public ListAdapter adapter;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener onClickListener;
    public int viewLayoutResId;
    public boolean cancelable = true;
    public DialogInterface.OnKeyListener onKeyListener;

    public AlertParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
