// Stand-in for Glide's Target: the view a load goes into.
package S1;

import android.widget.ImageView;

public class c_2 {
    public final ImageView view;

    public c_2(ImageView view) {
        this.view = view;
    }
}
