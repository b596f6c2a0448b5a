// Stand-in for Glide's HttpGlideUrlLoader: opens http(s) models, caching each parsed URL in the holder's SizedCache.
package httploader;

import app.wallpaper.ads.ActionDispatcher;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import loaders.Loader;
import loaders.SizedCache;

public class UrlLoader implements Loader {
    public final SizedCache cache;

    // the holder is the kind 4 dispatcher, whose target is the cache
    public UrlLoader(ActionDispatcher holder) {
        this.cache = (SizedCache) holder.target;
    }

    @Override
    public boolean handles(Object model) {
        String text = String.valueOf(model);
        return model instanceof URL || text.startsWith("http://") || text.startsWith("https://");
    }

    // the URL the model stands for, parsed once
    public URL url(Object model) throws IOException {
        URL url = (URL) cache.get(model);
        if (url == null) {
            url = model instanceof URL ? (URL) model : new URL(model.toString());
            cache.put(model, url);
        }
        return url;
    }

    @Override
    public Object open(Object model) throws IOException {
        URLConnection connection = url(model).openConnection();
        connection.setConnectTimeout(2500);
        connection.setReadTimeout(2500);
        return connection.getInputStream();
    }
}
