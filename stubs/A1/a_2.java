// Stand-in for Glide's DataSource: where a loaded resource came from.
package A1;

public enum a_2 {
    LOCAL
}
