// Stand-in for Glide's load source (a model loader's data), held by a MultiTypeHolder.
package loader;

public class LoadSource {
}
