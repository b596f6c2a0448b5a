// Stand-in for Glide's resource spec (options of a load), held by a MultiTypeHolder.
package resource;

public class ResourceSpec {
}
