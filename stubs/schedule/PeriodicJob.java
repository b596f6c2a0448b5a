// Stand-in for Play services' daily app-set job; kind 4 drops an app set ID left unused for 13 months.
package schedule;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import app.ads.MultiTypeHolder;

/**
 * run ignores kind; both keys go once last use passes 390 days, never if unrecorded.
 */
public final class PeriodicJob implements Runnable {
    static final long EXPIRY_MILLIS = TimeUnit.DAYS.toMillis(13 * 30);

    public final MultiTypeHolder holder;
    public final int kind;

    public PeriodicJob(MultiTypeHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        SharedPreferences prefs = MultiTypeHolder.getAppSetPreferences((Context) holder.third);
        long lastUsed = prefs.getLong("app_set_id_last_used_time", -1L);
        if (lastUsed != -1L && System.currentTimeMillis() - lastUsed > EXPIRY_MILLIS) {
            prefs.edit().remove("app_set_id").remove("app_set_id_last_used_time").commit();
        }
    }
}
