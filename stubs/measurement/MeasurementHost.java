// Stand-in for Google Analytics measurement's service root: clock, persisted state, config, worker and readiness.
package measurement;

import android.content.Context;

import java.time.Clock;

public class MeasurementHost {
    public Clock clock = Clock.systemUTC();
    public MeasurementPrefs prefs;
    public ConfigFlags config = new ConfigFlags();
    public Scheduler scheduler = new Scheduler();
    // events are recorded at once when ready, else kept as pending
    public boolean ready;
    private final SessionState sessionState = new SessionState();

    public MeasurementHost(Context context) {
        prefs = new MeasurementPrefs(context.getSharedPreferences("measurement", Context.MODE_PRIVATE));
    }

    public boolean isReady() {
        return ready;
    }

    public SessionState getSessionState() {
        return sessionState;
    }

    public static void checkInitialized(MeasurementPrefs prefs) {
        if (prefs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkStarted(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    // engagement counted in the current session
    public static final class SessionState {
        public long engagedMillis;

        public void reset() {
            engagedMillis = 0L;
        }
    }
}
