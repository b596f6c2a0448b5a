// Stand-in for a library controller that finishes its activity on exit; state 2 means exiting.
package exit;

import android.app.Activity;

public class ExitController {
    public int state;
    public final Activity activity;

    public ExitController(Activity activity) {
        this.activity = activity;
    }
}
