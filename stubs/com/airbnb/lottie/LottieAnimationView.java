// Stand-in for Lottie's LottieAnimationView: a loading view whose animation plays until cancelled.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    // play again when attached
    public boolean D_2 = true;
    public final Animation z = new Animation();

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static final class Animation {
        public boolean running = true;

        // cancelAnimation
        public void i() {
            running = false;
        }
    }
}
