// Stand-in for Glide's RequestOptions: a set of option values.
package R1;

import java.util.HashMap;

public class f_2 {
    public final HashMap<Object, Object> values = new HashMap<>();

    // set(option, value)
    public f_2 l(Object option, Object value) {
        values.put(option, value);
        return this;
    }
}
