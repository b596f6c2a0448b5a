// Stand-in for a library's optional-value provider: a value, or null when there is none.
package core;

public interface ValueProvider {
    Object getOrNull();
}
