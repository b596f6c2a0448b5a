// Stand-in for androidx.recyclerview's RecyclerView: a small working list that creates and binds one holder per item, stacked vertically.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;

    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) {
                holders.add(i, create(i));
            }
            // Inserting 1 item at position 2 into a list of 5 rebinds rows 2 to 5 here, where the
            // library binds only the new row.
            bindFrom(start);
        }
    };
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        rebuild();
    }

    // addItemDecoration
    public void f(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        holders.clear();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // Every item gets its own holder and view at once, with no recycling or scrolling, so a
        // long adapter builds all its rows.
        for (int i = 0; i < count; i++) {
            holders.add(create(i));
        }
        bindFrom(0);
    }

    private ViewHolder create(int position) {
        // The view type is always 0 here; the library asks the adapter for each position's type.
        ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        addView(holder.itemView, position);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void bindFrom(int start) {
        for (int i = start; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            holder.position = i;
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this);
            }
            // The offsets overwrite the item view's margins; the library keeps decoration offsets
            // apart from the margins.
            if (holder.itemView.getLayoutParams() instanceof MarginLayoutParams) {
                ((MarginLayoutParams) holder.itemView.getLayoutParams()).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            }
            adapter.onBindViewHolder(holder, i);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final ArrayList<AdapterDataObserver> observers = new ArrayList<>();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onChanged();
            }
        }

        public final void notifyItemInserted(int position) {
            for (AdapterDataObserver observer : new ArrayList<>(observers)) {
                observer.onItemRangeInserted(position, 1);
            }
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }
    }

    public abstract static class AdapterDataObserver {

        public void onChanged() {
        }

        public void onItemRangeInserted(int start, int count) {
        }
    }

    public abstract static class ItemDecoration {

        // Space to leave around view; the list applies it as margins.
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }
    }
}
