// Stand-in for a compiler-made enum switch map: level ordinal to case (1 debug, 2 error, 3 warn, 4 verbose, 0 info).
package measurement;

public final class LevelSwitchMap {
    // VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT
    public static final int[] LEVELS = {4, 1, 0, 3, 2, 2};
}
