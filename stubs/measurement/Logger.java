// Stand-in for Google Analytics measurement's logger: one channel per level; service and monitor channels get their own tags.
package measurement;

import android.util.Log;

import logchannels.LogChannel;

public class Logger {
    public final LogChannel debug, errorService, error, errorMonitor, warnService, warn, warnMonitor, verbose, info;

    public Logger(String tag) {
        debug = new LogChannel(tag, Log.DEBUG);
        errorService = new LogChannel(tag + "-svc", Log.ERROR);
        error = new LogChannel(tag, Log.ERROR);
        errorMonitor = new LogChannel(tag + "-mon", Log.ERROR);
        warnService = new LogChannel(tag + "-svc", Log.WARN);
        warn = new LogChannel(tag, Log.WARN);
        warnMonitor = new LogChannel(tag + "-mon", Log.WARN);
        verbose = new LogChannel(tag, Log.VERBOSE);
        info = new LogChannel(tag, Log.INFO);
    }
}
