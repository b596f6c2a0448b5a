// Stand-in for Google Analytics measurement's network callback: the outcome of one upload or config request.
package measurement;

import java.io.IOException;
import java.util.Map;

public interface RequestCallback {
    void onRequestError(String source, int statusCode, IOException error, byte[] response, Map<String, String> headers);
}
