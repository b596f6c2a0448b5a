// Stand-in for the Unity SCAR adapter's load of one ad: the store it goes to, its placement and the loaded ad handle.
package components;

import adstore.AdStore;
import scar.AdInfo;

public class LoadRequest {
    public final AdStore store;
    public final AdInfo info;
    public final Object ad;

    public LoadRequest(AdStore store, AdInfo info, Object ad) {
        this.store = store;
        this.info = info;
        this.ad = ad;
    }
}
