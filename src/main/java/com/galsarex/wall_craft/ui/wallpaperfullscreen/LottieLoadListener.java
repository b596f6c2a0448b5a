/*
 * Listens for a load that either fails or succeeds and, in both cases, clears D_2, calls z.i() and
 * hides the animation view.
 */
package com.galsarex.wall_craft.ui.wallpaperfullscreen;

import A1.a_2;
import C1.w_2;
import R1.e_2;
import S1.c_2;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieLoadListener implements e_2 {

    public final LottieAnimationView animationView;

    public LottieLoadListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override
    public final boolean onLoadFailed(w_2 exception, Object obj, c_2 target, boolean z) {
        LottieAnimationView lottieView = animationView;
        lottieView.D_2 = false;
        lottieView.z.i();
        lottieView.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, c_2 target, a_2 dataSource, boolean z) {
        Drawable drawable = (Drawable) obj;
        LottieAnimationView lottieView = animationView;
        // These are the same steps as the failure path, so the view ends up GONE whichever way the
        // load finishes.
        lottieView.D_2 = false;
        lottieView.z.i();
        lottieView.setVisibility(View.GONE);
        return false;
    }
}
