// Stand-in for a library's release action, run when a reference count drops to zero.
package cleanup;

public interface Releaser {
    void run();
}
