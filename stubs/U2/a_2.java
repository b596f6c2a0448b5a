// Stand-in for Play services' SuccessContinuation: turns a task's result into the next task.
package U2;

public interface a_2 {
    h_2 c(Object result);
}
