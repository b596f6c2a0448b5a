// Stand-in for the ads SDK's service registry: holds the shared error reporter.
package services;

import android.util.Log;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();

    public final ErrorReporter errorReporter = new ErrorReporter();

    public static final class ErrorReporter {
        public void report(String tag, Throwable t) {
            Log.e("ErrorReporter", tag, t);
        }
    }
}
