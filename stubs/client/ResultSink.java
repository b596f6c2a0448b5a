// Stand-in for a Play services client result receiver (a marker type).
package client;

public interface ResultSink {
}
