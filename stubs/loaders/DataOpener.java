// Stand-in for Glide's FileLoader opener: opens a file as a stream.
package loaders;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DataOpener {
    public final int kind;

    public DataOpener(int kind) {
        this.kind = kind;
    }

    public InputStream open(File file) throws IOException {
        return new FileInputStream(file);
    }
}
