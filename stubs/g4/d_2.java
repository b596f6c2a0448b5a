// Stand-in for Firebase Remote Config's container of fetched values.
package g4;

import java.util.HashMap;

public final class d_2 {
    public final HashMap<String, String> values = new HashMap<>();
}
