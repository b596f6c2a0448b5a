// Stand-in for a dependency-injection provider of one value.
package provider;

public interface Provider {
}
