/*
 * Immutable holder of the onboarding screen's views: every field is final and set once by the
 * constructor, so a layout change means building a new instance.
 */
package bindings;

import android.view.View;

/**
 * Views of activity_on_boarding: titleView is tv_AppName, actionText tvGetStarted and actionIcon
 * ivImage.
 */
public final class OnBoardingBinding {
    public final View root;
    public final View btnSkip;
    public final View dots;
    public final View actionIcon;
    public final View titleView;
    public final View actionText;
    public final View v1;
    public final View vpSlider;

    /**
     * All arguments share the type View, so a swapped order still compiles but binds the wrong
     * views.
     */
    public OnBoardingBinding(View root, View btnSkip, View dots, View actionIcon, View titleView, View actionText, View v1, View vpSlider) {
        this.root = root;
        this.btnSkip = btnSkip;
        this.dots = dots;
        this.actionIcon = actionIcon;
        this.titleView = titleView;
        this.actionText = actionText;
        this.v1 = v1;
        this.vpSlider = vpSlider;
    }
}
