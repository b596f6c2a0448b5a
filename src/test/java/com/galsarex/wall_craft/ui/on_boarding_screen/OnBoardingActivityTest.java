/*
 * Drives the onboarding screen end to end under Robolectric. It builds the activity and checks
 * that the pager holds three slides, each with a back and a front image. It then moves forward
 * once with the button and once by moving the pager directly. After each step it checks the title,
 * the action label and the icon visibility against the slide shown. Finally it checks that
 * pressing the button on the last slide clears the introduction flag, starts the dashboard and
 * finishes the activity.
 */
package com.galsarex.wall_craft.ui.on_boarding_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OnBoardingActivityTest {

    @Test
    public void nextAndSwipeMoveThroughThreeSlidesThenTheLastButtonOpensTheDashboard() {
        Application app = RuntimeEnvironment.getApplication();
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        // Runs the main-looper tasks queued during setup, so the pager has laid out its slide
        // views before the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(R.id.vpSlider);
        // The pager's first child is the view group that holds the slide pages; once all three are
        // laid out, its child count equals the slide count.
        ViewGroup slides = (ViewGroup) pager.getChildAt(0);
        assertEquals(3, slides.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(((ImageView) slides.getChildAt(i).findViewById(R.id.ivSlideBack)).getDrawable());
            assertNotNull(((ImageView) slides.getChildAt(i).findViewById(R.id.ivSlideFront)).getDrawable());
        }
        TextView title = activity.findViewById(R.id.tv_AppName);
        TextView action = activity.findViewById(R.id.tvGetStarted);
        View icon = activity.findViewById(R.id.ivImage);
        View button = activity.findViewById(R.id.btnSkip);

        // On the first slide the button moves forward instead of leaving, so the pager goes from
        // item 0 to item 1.
        button.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.onboarding_title_2), title.getText().toString());
        assertEquals(activity.getString(R.string.next), action.getText().toString());
        assertEquals(View.VISIBLE, icon.getVisibility());

        pager.b(2); // a swipe to the last slide
        assertEquals(activity.getString(R.string.onboarding_title_3), title.getText().toString());
        assertEquals(activity.getString(R.string.get_started), action.getText().toString());
        assertEquals(View.GONE, icon.getVisibility());
        // No activity may start before the last button press, so the swipe alone must not leave
        // onboarding.
        assertTrue(shadowOf(app).getNextStartedActivity() == null);

        button.performClick();
        // The flag defaults to true when absent, so reading false proves the activity wrote it.
        assertFalse(app.getSharedPreferences(app.getString(R.string.prefs_name), Context.MODE_PRIVATE)
                .getBoolean("IS_INTRODUCTION_VISIBLE", true));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
