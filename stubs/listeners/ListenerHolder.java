// Stand-in for a library view's holder of its item listener.
package listeners;

public class ListenerHolder {
    public Object listener;
}
