// Stand-in for Glide's load target, held by a MultiTypeHolder.
package loader;

public class LoadTarget {
}
