// Stand-in for the dots indicator's data-changed action: redraws the dots.
package Q4;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class a_2 implements Runnable {
    public final DotsIndicator dots;
    public final int kind;

    public a_2(DotsIndicator dots, int kind) {
        this.dots = dots;
        this.kind = kind;
    }

    @Override
    public void run() {
        dots.c();
    }
}
