// Stand-in for the Tasks API's OnFailureListener.
package tasks;

public interface FailureListener {
    void onFailure(Exception e);
}
