// Stand-in for Google Analytics measurement's persisted state: typed values kept in SharedPreferences.
package measurement;

import android.content.SharedPreferences;

public class MeasurementPrefs {
    public final Pref<Long> pendingEventTime, lastActivityTime, sessionId;
    public final Pref<String> pendingEventUri, referrer;
    public final Pref<Boolean> sessionExpired;
    public long sessionTimeoutMillis = 30 * 60 * 1000L;

    public MeasurementPrefs(SharedPreferences store) {
        pendingEventTime = new Pref<>(store, "pending_event_time", 0L);
        lastActivityTime = new Pref<>(store, "last_activity_time", 0L);
        sessionId = new Pref<>(store, "session_id", 0L);
        pendingEventUri = new Pref<>(store, "pending_event_uri", null);
        referrer = new Pref<>(store, "referrer", null);
        sessionExpired = new Pref<>(store, "session_expired", false);
    }

    public boolean isSessionTimedOut(long time) {
        return time - lastActivityTime.get() > sessionTimeoutMillis;
    }

    public static final class Pref<T> {
        private final SharedPreferences store;
        private final String key;
        private final T defaultValue;

        Pref(SharedPreferences store, String key, T defaultValue) {
            this.store = store;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() {
            Object value = store.getAll().get(key);
            return value != null ? (T) value : defaultValue;
        }

        public void set(T value) {
            SharedPreferences.Editor editor = store.edit();
            if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                editor.putString(key, value.toString());
            } else {
                editor.remove(key);
            }
            editor.apply();
        }
    }
}
