// Stand-in for Glide's FileLoader: opens File models (or their paths) through its opener.
package loaders;

import java.io.File;
import java.io.IOException;

/**
 * Unlike Glide's FileLoader, this stub also accepts String paths starting with a slash.
 */
public class OpenerLoader implements Loader {
    public final DataOpener opener;
    public final int kind;

    public OpenerLoader(DataOpener opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public boolean handles(Object model) {
        return model instanceof File || model instanceof String && ((String) model).startsWith("/");
    }

    @Override
    public Object open(Object model) throws IOException {
        return opener.open(model instanceof File ? (File) model : new File((String) model));
    }
}
