// Stand-in for Google Mobile Ads' error logger.
package adutil;

import android.util.Log;

public final class Logger {
    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
