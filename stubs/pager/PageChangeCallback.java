// Stand-in for ViewPager2's OnPageChangeCallback: the page events ViewPager2 sends to its listeners.
package pager;

public abstract class PageChangeCallback {

    public void onPageScrollStateChanged(int state) {
    }

    // position, offset in pixels, offset as a fraction of the page
    public void onPageScrolled(int position, int offsetPixels, float offset) {
    }

    public void onPageSelected(int position) {
    }
}
