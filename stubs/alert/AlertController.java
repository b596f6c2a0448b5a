// Stand-in for androidx.appcompat's AlertController: holds an alert dialog's content, builds its
// views and sends button clicks through its handler.
package alert;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galsarex.wall_craft.R;

import syvetix.ui.common.ClickHandler;

public class AlertController {
    public final Context context;
    public final DialogInterface dialogInterface;
    public final Handler handler;
    public View customTitleView;
    public CharSequence title;
    public TextView titleView;
    public Drawable icon;
    public ImageView iconView;
    public CharSequence message;
    public TextView messageView;
    public int listLayout = R.layout.alert_select_dialog;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public int listItemLayout = android.R.layout.select_dialog_item;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;
    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;

    public AlertController(Context context, DialogInterface dialogInterface) {
        this.context = context;
        this.dialogInterface = dialogInterface;
        // This handler is bound to the main looper, whereas appcompat's button handler uses the
        // looper of the thread that creates the dialog.
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    ((DialogInterface) msg.obj).dismiss();
                } else {
                    ((DialogInterface.OnClickListener) msg.obj).onClick(AlertController.this.dialogInterface, msg.what);
                }
            }
        };
    }

    // which is DialogInterface.BUTTON_POSITIVE (-1), BUTTON_NEGATIVE (-2) or BUTTON_NEUTRAL (-3).
    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        Message msg = listener != null ? handler.obtainMessage(which, listener) : null;
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveText = text;
                positiveMessage = msg;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeText = text;
                negativeMessage = msg;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralText = text;
                neutralMessage = msg;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }

    // Title (or custom title), message, list, custom view, then the buttons that have text.
    public View createContent() {
        // Each call builds a bare vertical LinearLayout in code, whereas appcompat installs its
        // inflated alert layout, with a scrolling message panel and a styled button bar.
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (customTitleView != null) {
            root.addView(customTitleView);
        } else if (title != null || icon != null) {
            LinearLayout titleRow = new LinearLayout(context);
            iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(icon != null ? View.VISIBLE : View.GONE);
            titleView = new TextView(context);
            titleView.setText(title);
            titleRow.addView(iconView);
            titleRow.addView(titleView);
            root.addView(titleRow);
        }
        if (message != null) {
            messageView = new TextView(context);
            messageView.setText(message);
            root.addView(messageView);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            root.addView(listView);
        }
        if (viewLayoutResId != 0) {
            LayoutInflater.from(context).inflate(viewLayoutResId, root, true);
        }
        LinearLayout buttonBar = new LinearLayout(context);
        neutralButton = addButton(buttonBar, neutralText);
        negativeButton = addButton(buttonBar, negativeText);
        positiveButton = addButton(buttonBar, positiveText);
        if (buttonBar.getChildCount() > 0) {
            root.addView(buttonBar);
        }
        return root;
    }

    private Button addButton(LinearLayout buttonBar, CharSequence text) {
        if (text == null) {
            return null;
        }
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(new ClickHandler(this, 6));
        buttonBar.addView(button);
        return button;
    }
}
