// Stand-in for Google Analytics measurement's upload scheduler: a 2xx result without error sends the batch or stores the config.
package measurement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadManager {
    public final List<Object> pending = new ArrayList<>();
    public final HashMap<String, byte[]> configs = new HashMap<>();
    public int failures;

    public void onUploadResult(boolean network, int statusCode, IOException error, byte[] response, String appId, List<?> uploads) {
        if (ok(statusCode, error)) {
            pending.removeAll(uploads);
        } else {
            failures++;
        }
    }

    public void onConfigResult(String appId, int statusCode, IOException error, byte[] response, RequestInfo info) {
        if (ok(statusCode, error) && response != null) {
            configs.put(appId, response);
        } else {
            failures++;
        }
    }

    private static boolean ok(int statusCode, IOException error) {
        return error == null && statusCode >= 200 && statusCode < 300;
    }
}
