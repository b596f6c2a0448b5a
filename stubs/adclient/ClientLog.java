// Stand-in for Google Mobile Ads' client logger.
package adclient;

import android.util.Log;

public final class ClientLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void error(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
