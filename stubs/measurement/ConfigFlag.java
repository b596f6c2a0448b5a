// Stand-in for Google Analytics measurement's config flag: a named long setting with its default.
package measurement;

public class ConfigFlag {
    public final String name;
    public final long defaultValue;

    public ConfigFlag(String name, long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
