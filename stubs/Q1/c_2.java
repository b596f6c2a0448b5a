// Stand-in for the dots indicator's pager attachment: what the dots read from a ViewPager2.
package Q1;

import androidx.viewpager2.widget.ViewPager2;

import pager.PageChangeCallback;

public class c_2 {
    public final ViewPager2 pager;
    public final int kind;

    public c_2(ViewPager2 pager, int kind) {
        this.pager = pager;
        this.kind = kind;
    }

    public int getCount() {
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getItemCount();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void addOnPageChangeListener(PageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }
}
