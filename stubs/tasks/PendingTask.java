// Stand-in for the Tasks API's task held by a TaskCompletionSource: the side callers wait on.
package tasks;

public class PendingTask extends TaskResult {
}
