// Stand-in for androidx.appcompat's alert list adapter: one text row per item.
package alert;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ChoiceItemAdapter extends ArrayAdapter<CharSequence> {
    public ChoiceItemAdapter(Context context, int itemLayout, int textViewId, CharSequence[] items) {
        super(context, itemLayout, textViewId, items);
    }
}
