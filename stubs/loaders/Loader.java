// Stand-in for Glide's ModelLoader: opens the data (a stream or file descriptor) for a model it handles.
package loaders;

import java.io.IOException;

public interface Loader {
    boolean handles(Object model);

    Object open(Object model) throws IOException;
}
