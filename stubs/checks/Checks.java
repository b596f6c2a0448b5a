// Stand-in for a library's argument checks (Preconditions): fail fast on a null argument.
package checks;

public final class Checks {
    public static <T> T notNull(T value) {
        return checkNotNull("Argument must not be null", value);
    }

    public static <T> T checkNotNull(String message, T value) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
