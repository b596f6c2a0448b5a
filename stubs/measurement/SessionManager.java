// Stand-in for Google Analytics measurement's session tracker: its host, logger and the event logger it records to.
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionManager extends LoggingComponent {
    public final MeasurementHost host;
    private final EventLogger eventLogger = new EventLogger();

    public SessionManager(MeasurementHost host, Logger logger) {
        super(logger);
        this.host = host;
    }

    public void checkOnWorker() {
        host.scheduler.checkOnWorker();
    }

    public void prepare() {
        MeasurementHost.checkInitialized(host.prefs);
    }

    public MeasurementPrefs getPrefs() {
        return host.prefs;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public static final class EventLogger {
        public final HashMap<String, Object> userProperties = new HashMap<>();
        public final ArrayList<Event> events = new ArrayList<>();

        public void setUserProperty(long time, Object value, String origin, String name) {
            userProperties.put(name, value);
        }

        public void logEvent(String origin, String name, long time, Bundle params) {
            events.add(new Event(origin, name, time, new Bundle(params)));
        }
    }

    public static final class Event {
        public final String origin, name;
        public final long time;
        public final Bundle params;

        Event(String origin, String name, long time, Bundle params) {
            this.origin = origin;
            this.name = name;
            this.time = time;
            this.params = params;
        }
    }
}
