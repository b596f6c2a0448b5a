// Stand-in for a log level enum's ordinal lookup: android.util.Log priorities VERBOSE..ASSERT give 0..5, others INFO's.
package enums;

import android.util.Log;

public final class EnumOrdinals {
    public static int ordinal(int level) {
        return level >= Log.VERBOSE && level <= Log.ASSERT ? level - Log.VERBOSE : Log.INFO - Log.VERBOSE;
    }
}
