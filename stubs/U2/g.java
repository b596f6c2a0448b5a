// Stand-in for Play services' Continuation: runs when a task finishes.
package U2;

public interface g {
    Object g(h_2 task);
}
