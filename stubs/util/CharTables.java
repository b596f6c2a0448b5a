// Stand-in for Glide's Util character table: the hex digits used to print digests.
package util;

public final class CharTables {
    public static final char[] CHARS = "0123456789abcdef".toCharArray();
}
