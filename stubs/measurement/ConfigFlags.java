// Stand-in for Google Analytics measurement's config: flag values, set ones over defaults.
package measurement;

import java.util.HashMap;

public class ConfigFlags {
    // how long a stored pending event stays fresh: one day
    public static final ConfigFlag STALE_INTERVAL = new ConfigFlag("stale_interval", 86400000L);

    public final HashMap<String, Long> values = new HashMap<>();

    // appId selects nothing here: one app's config
    public long getLong(String appId, ConfigFlag flag) {
        Long value = values.get(flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
