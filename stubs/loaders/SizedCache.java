// Stand-in for Glide's ModelCache: a least-recently-used map holding at most maxSize entries.
package loaders;

import java.util.LinkedHashMap;
import java.util.Map;

public class SizedCache {
    public final long maxSize;
    public final int kind;
    private final LinkedHashMap<Object, Object> entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            return size() > maxSize;
        }
    };

    public SizedCache(long maxSize, int kind) {
        this.maxSize = maxSize;
        this.kind = kind;
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, value);
    }

    public synchronized int size() {
        return entries.size();
    }
}
