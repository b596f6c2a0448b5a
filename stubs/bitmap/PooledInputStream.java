// Stand-in for Glide's RecyclableBufferedInputStream: a buffered stream whose buffer is borrowed from a pool.
package bitmap;

import java.io.BufferedInputStream;
import java.io.InputStream;

import arraypool.ByteArrayPool;

public class PooledInputStream extends BufferedInputStream {
    private final ByteArrayPool pool;

    public PooledInputStream(InputStream in, ByteArrayPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024);
    }

    // Hands the buffer back; the stream is unusable afterwards. The underlying stream stays open.
    public synchronized void release() {
        if (buf != null) {
            pool.put(buf);
            buf = null;
        }
    }
}
