// Stand-in for androidx.core's InputContentInfo: a committed content URI, its description and link URI.
package input;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    Uri getUri();

    ClipDescription getDescription();

    Uri getDataUri();

    void reset();
}
