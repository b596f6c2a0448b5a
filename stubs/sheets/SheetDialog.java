// Stand-in for Material's BottomSheetDialog state: whether it cancels, and its cached cancel-on-touch-outside.
package sheets;

import android.app.Dialog;
import android.content.Context;

public class SheetDialog extends Dialog {
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    // canceledOnTouchOutside has been read from the theme or set
    public boolean canceledOnTouchOutsideSet;

    public SheetDialog(Context context) {
        super(context);
    }
}
