// Stand-in for Firebase Sessions' coordinator: on creation it starts a session on the executor and stores its id.
package session;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import installations.InstallationsProvider;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Only sessionsEnabled gates run, which stores one generated id; app, installations, context and
 * listeners go unused here.
 */
public class SessionCoordinator implements Runnable {
    public final FirebaseApp app;
    public final InstallationsProvider installations;
    public final SessionProvider generator;
    public final SessionStore store;
    public final Context context;
    public final Set<?> listeners;
    public final SessionSettings settings;

    public SessionCoordinator(FirebaseApp app, InstallationsProvider installations, SessionProvider generator,
            SessionStore store, Context context, Set<?> listeners, SessionSettings settings,
            ScheduledExecutorService executor) {
        this.app = app;
        this.installations = installations;
        this.generator = generator;
        this.store = store;
        this.context = context;
        this.listeners = listeners;
        this.settings = settings;
        executor.execute(this);
    }

    @Override
    public void run() {
        if (settings.sessionsEnabled) {
            store.update(generator.generate());
        }
    }
}
