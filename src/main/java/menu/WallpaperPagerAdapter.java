/*
 * Shows the dashboard menu panel as a RecyclerView list backed directly by the public items list,
 * one inflated item_dashboard_menu row per PagerItem. Callers fill items themselves; nothing here
 * notifies the adapter of changes.
 */
package menu;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.wallpaper_list.MenuItemClickListener;

import java.util.ArrayList;

/**
 * The dashboard menu panel. context is a bindings.SlotHolder whose w is the DashboardActivity; a tap
 * goes to MenuItemClickListener's default branch.
 */
public final class WallpaperPagerAdapter extends RecyclerView.Adapter<PagerViewHolder> {
    public final Object context;
    public final ArrayList<PagerItem> items = new ArrayList<>();

    public WallpaperPagerAdapter(Object context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public PagerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PagerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dashboard_menu, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(PagerViewHolder holder, int position) {
        holder.title.setText(items.get(position).titleResId);
        // Set anew on every bind, so a recycled row never keeps the listener from its earlier
        // binding; kind 2 selects the listener's branch for this panel.
        holder.itemView.setOnClickListener(new MenuItemClickListener(this, holder, 2));
    }
}
