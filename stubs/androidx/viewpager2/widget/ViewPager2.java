// Stand-in for androidx.viewpager2's ViewPager2: a small working pager whose pages live in a RecyclerView, only the current one shown.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import pager.PageChangeCallback;

public class ViewPager2 extends FrameLayout {
    // the registered page callbacks, in b
    public final Callbacks x = new Callbacks();
    // user input enabled
    public boolean M = true;
    private final RecyclerView pages;
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showCurrent();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            showCurrent();
        }
    };
    private int currentItem;
    private boolean firstPageSent;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new RecyclerView(context, null);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView.Adapter getAdapter() {
        return pages.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (pages.getAdapter() != null) {
            pages.getAdapter().unregisterAdapterDataObserver(observer);
        }
        currentItem = 0;
        firstPageSent = false;
        pages.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        showCurrent();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        RecyclerView.Adapter adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && firstPageSent) {
            return;
        }
        currentItem = item;
        // The move is instant: the old page goes GONE and the new one shows, where the library
        // scrolls smoothly between them.
        showCurrent();
        firstPageSent = true;
        for (PageChangeCallback callback : new ArrayList<>(x.b)) {
            callback.onPageSelected(item);
        }
        for (PageChangeCallback callback : new ArrayList<>(x.b)) {
            // A single onPageScrolled at offset 0 stands in for the library's stream of scroll
            // progress.
            callback.onPageScrolled(item, 0, 0f);
        }
    }

    // setCurrentItem as a swipe would do it
    public void b(int item) {
        setCurrentItem(item);
    }

    public void registerOnPageChangeCallback(PageChangeCallback callback) {
        x.b.add(callback);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The first page is reported once it is laid out.
        if (!firstPageSent && getAdapter() != null && getAdapter().getItemCount() > 0) {
            setCurrentItem(currentItem);
        }
    }

    private void showCurrent() {
        int count = getAdapter() == null ? 0 : getAdapter().getItemCount();
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).setVisibility(i == currentItem ? VISIBLE : GONE);
        }
    }

    public static final class Callbacks {
        public final ArrayList<PageChangeCallback> b = new ArrayList<>();
    }
}
