// Stand-in for Glide's byte ArrayPool: reuses byte buffers handed back by streams and parsers.
package arraypool;

import java.util.ArrayList;

public class ByteArrayPool {
    private final ArrayList<byte[]> free = new ArrayList<>();

    // A pooled buffer of at least size bytes, or a new one.
    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] buffer) {
        free.add(buffer);
    }
}
