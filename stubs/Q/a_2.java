// Stand-in for androidx.core's ContextCompat.getDrawable: the drawable of a resource id.
package Q;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class a_2 {
    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
