// Stand-in for Glide's HTTP timeout option key (its value is in milliseconds).
package H1;

public class a_2 {
    public static final String b = "timeout";
}
