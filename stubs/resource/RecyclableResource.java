// Stand-in for an image loader's resource: a value that can be handed back for reuse.
package resource;

public interface RecyclableResource {
    Object get();

    void recycle();
}
