// Stand-in for ViewPager2's accessibility provider: the pager its page actions move.
package pager;

import androidx.viewpager2.widget.ViewPager2;

public class PagerBinding {
    public final ViewPager2 viewPager;

    public PagerBinding(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }
}
