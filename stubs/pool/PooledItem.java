// Stand-in for Glide's pooled request item: its source and result are cleared before it goes back to the pool.
package pool;

public class PooledItem {
    public Object source;
    public Object result;
}
