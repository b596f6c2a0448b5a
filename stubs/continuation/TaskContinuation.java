// Stand-in for the Play services Tasks API's Continuation: runs when a task finishes and maps its outcome.
package continuation;

import tasks.TaskResult;

public interface TaskContinuation {
    Object then(TaskResult task);
}
