// Stand-in for a Play services client that starts its work asynchronously.
package client;

import tasks.PendingTask;

public interface TaskProvider {
    PendingTask runAsync();
}
