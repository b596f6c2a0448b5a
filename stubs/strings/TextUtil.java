// Stand-in for a library's string helper.
package strings;

public final class TextUtil {
    // concat(3, 2, "Invalid index ", ", size is ") gives "Invalid index 3, size is 2".
    public static String concat(int a, int b, String first, String second) {
        return first + a + second + b;
    }
}
