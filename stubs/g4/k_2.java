// Stand-in for Firebase Remote Config's metadata client: the fetch and realtime state in preferences a, guarded by b.
package g4;

import android.content.SharedPreferences;

import java.util.Date;

public final class k_2 {
    // No back-off.
    public static final Date f = new Date(-1L);
    public final SharedPreferences a;
    public final Object b = new Object();

    public k_2(SharedPreferences a) {
        this.a = a;
    }

    // Realtime back-off: failed streams so far and when the next attempt may start.
    public void d(int failedStreams, Date end) {
        synchronized (b) {
            a.edit().putInt("realtime_failed_streams", failedStreams).putLong("realtime_backoff_end", end.getTime()).apply();
        }
    }
}
