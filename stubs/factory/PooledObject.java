// Stand-in for Glide's FactoryPools.Poolable: an object that tracks whether it is back in its pool.
package factory;

public interface PooledObject {
    final class State {
        public volatile boolean released;
    }

    State getState();
}
