// Stand-in for Glide's UriLoader: opens local content, file and resource Uris with the fetcher its factory builds.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

import java.io.IOException;

public class UriLoader implements Loader {
    public final UriFetcherFactory factory;

    public UriLoader(UriFetcherFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean handles(Object model) {
        if (!(model instanceof Uri)) {
            return false;
        }
        String scheme = ((Uri) model).getScheme();
        return "content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme);
    }

    @Override
    public Object open(Object model) throws IOException {
        e_2 fetcher = factory.buildFetcher((Uri) model);
        return fetcher.loadData();
    }
}
