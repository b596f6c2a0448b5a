// Stand-in for Google Mobile Ads' JSON helpers.
package adutil;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;

public final class JsonUtils {
    // Writes each entry as a name and its string value into the open object.
    public static void writeMap(JsonWriter writer, Map map) throws IOException {
        for (Object entry : map.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            writer.name(String.valueOf(e.getKey())).value(e.getValue() == null ? null : String.valueOf(e.getValue()));
        }
    }
}
