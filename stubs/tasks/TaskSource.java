// Stand-in for the Tasks API's TaskCompletionSource: the side that completes its task.
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();

    public void setResult(Object result) {
        task.complete(result);
    }

    public void setException(Exception e) {
        task.fail(e);
    }

    public void cancel() {
        task.cancel();
    }
}
