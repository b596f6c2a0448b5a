// Stand-in for the Play services Tasks API's Task: completes once with a result, a failure or a cancellation, then tells its listeners.
package tasks;

import java.util.ArrayList;

public class TaskResult {
    private boolean complete;
    private boolean canceled;
    private Object result;
    private Exception exception;
    private final ArrayList<CompletionListener> listeners = new ArrayList<>();

    public boolean isSuccessful() {
        return complete && !canceled && exception == null;
    }

    public Object getResult() {
        if (exception != null) {
            throw new IllegalStateException("Task failed", exception);
        }
        return result;
    }

    public void complete(Object value) {
        finish(value, null, false);
    }

    public void fail(Exception e) {
        finish(null, e, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    /** Runs at once when the task is already complete. */
    public TaskResult addOnCompleteListener(CompletionListener listener) {
        if (complete) {
            listener.onComplete(this);
        } else {
            listeners.add(listener);
        }
        return this;
    }

    private void finish(Object value, Exception e, boolean cancel) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = e;
        canceled = cancel;
        for (CompletionListener listener : listeners) {
            listener.onComplete(this);
        }
        listeners.clear();
    }
}
