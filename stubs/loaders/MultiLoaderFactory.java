// Stand-in for Glide's MultiModelLoaderFactory: the loader registered for a (model, data) class pair.
package loaders;

import java.util.HashMap;

public class MultiLoaderFactory {
    private final HashMap<String, Loader> loaders = new HashMap<>();

    public void register(Class model, Class data, Loader loader) {
        loaders.put(model.getName() + "->" + data.getName(), loader);
    }

    // null when nothing is registered for the pair
    public Loader build(Class model, Class data) {
        return loaders.get(model.getName() + "->" + data.getName());
    }
}
