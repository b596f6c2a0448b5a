// Stand-in for Google Analytics measurement's log channel: writes "message: arg, arg" to android.util.Log at its priority.
package logchannels;

import android.util.Log;

public class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void log(String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(priority, tag, text.toString());
    }
}
