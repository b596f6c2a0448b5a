// Stand-in for Play services' app-set client job; kind 5 reads (or first creates) the app set ID, marks it used and completes the source with it.
package jobs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import app.ads.MultiTypeHolder;
import tasks.TaskSource;

public final class TaskJob implements Runnable {
    public final MultiTypeHolder holder;
    public final int kind;
    public final TaskSource source;

    public TaskJob(MultiTypeHolder holder, int kind, TaskSource source) {
        this.holder = holder;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            Context context = (Context) holder.third;
            SharedPreferences prefs = MultiTypeHolder.getAppSetPreferences(context);
            String id = prefs.getString("app_set_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("app_set_id", id).commit();
            }
            MultiTypeHolder.storeLastUsedTime(context);
            source.setResult(id);
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
