// Stand-in for Google Analytics measurement's worker scheduler: its thread is the one that created it.
package measurement;

public class Scheduler {
    public final Thread worker = Thread.currentThread();

    public void checkOnWorker() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
