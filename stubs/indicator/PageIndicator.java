// Stand-in for a page indicator view: draws the pager's position and scroll offset.
package indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {
    public int position;
    public float offset;

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int position, float offset) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }
}
