// Stand-in for the Unity SCAR adapter's store of loaded Google ads, keyed by placement id.
package adstore;

import java.util.concurrent.ConcurrentHashMap;

public class AdStore {
    public final ConcurrentHashMap<String, Object> loadedAds = new ConcurrentHashMap<>();
}
