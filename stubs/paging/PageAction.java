// Stand-in for ViewPager2's page-scroll accessibility action: moves a pager on from a view.
package paging;

import android.view.View;

public interface PageAction {
    boolean advancePage(View view);
}
