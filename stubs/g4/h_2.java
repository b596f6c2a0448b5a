// Stand-in for Firebase Remote Config's fetch handler: g keeps the fetch metadata; b fetches (nothing to fetch here).
package g4;

import java.util.HashMap;

public final class h_2 {
    public final k_2 g;

    public h_2(k_2 g) {
        this.g = g;
    }

    // The fetch after the cached task: finishes at once with the container of values.
    public Object b(U2.h_2 cached, long minimumInterval, HashMap headers) {
        return com.bumptech.glide.d_2.q(new d_2());
    }
}
