package launch;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;
import com.galsarex.wall_craft.ui.on_boarding_screen.OnBoardingActivity;

/**
 * Leaves the splash after the delay: the onboarding until its last page saved
 * IS_INTRODUCTION_VISIBLE=false, the dashboard after that.
 */
public final class DelayedLauncher implements Runnable {
    public final Activity activity;
    public final long delayMillis;

    public DelayedLauncher(Activity activity, long delayMillis) {
        this.activity = activity;
        this.delayMillis = delayMillis;
    }

    public void start() {
        new Handler(Looper.getMainLooper()).postDelayed(this, delayMillis);
    }

    @Override
    public void run() {
        // The same preferences file the onboarding writes the flag to.
        boolean showIntroduction = activity.getApplicationContext()
                .getSharedPreferences(activity.getString(R.string.prefs_name), 0)
                .getBoolean("IS_INTRODUCTION_VISIBLE", true);
        activity.startActivity(new Intent(activity, showIntroduction ? OnBoardingActivity.class : DashboardActivity.class));
        activity.finish();
    }
}
