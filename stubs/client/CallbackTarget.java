// Stand-in for a Play services client callback target (a marker type).
package client;

public interface CallbackTarget {
}
