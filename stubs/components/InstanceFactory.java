// Stand-in for a dependency-injection provider: creates an instance on demand.
package components;

public interface InstanceFactory {
    Object createProvider();
}
