// Stand-in for androidx.core's Pools.Pool: acquire gives a pooled instance or null; release reports whether it was kept.
package pool;

public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
