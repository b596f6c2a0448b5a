// Stand-in for the ad adapter's named record: a value known by its name.
package records;

public class NamedRecord {
    public final String name;

    public NamedRecord(String name) {
        this.name = name;
    }
}
