/*
 * Holds one dashboard menu row and finds its title TextView once, so each later bind only sets the
 * text.
 */
package menu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.wall_craft.R;

public final class PagerViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;

    public PagerViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.tvMenuTitle);
    }
}
