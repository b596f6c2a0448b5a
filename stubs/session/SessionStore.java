// Stand-in for Firebase Sessions' session datastore: the current session id.
package session;

public class SessionStore {
    public volatile String sessionId;

    public void update(String sessionId) {
        this.sessionId = sessionId;
    }
}
