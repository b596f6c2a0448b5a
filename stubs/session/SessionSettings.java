// Stand-in for Firebase Sessions' settings: whether sessions are collected.
package session;

public class SessionSettings {
    public boolean sessionsEnabled = true;
}
