// Stand-in for the ad adapter's string helper.
package text;

public final class StringUtil {
    public static String join(String prefix, String value) {
        return prefix + value;
    }
}
