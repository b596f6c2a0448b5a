// Stand-in for Glide's FactoryPools.Factory: creates an instance when the pool is empty.
package factory;

public interface ObjectFactory {
    Object create();
}
