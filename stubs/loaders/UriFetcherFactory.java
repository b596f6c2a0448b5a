// Stand-in for Glide's UriLoader LocalUriFetcherFactory: makes a data fetcher for a content Uri.
package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.e_2;

public interface UriFetcherFactory {
    e_2 buildFetcher(Uri uri);
}
