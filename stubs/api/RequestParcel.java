// Stand-in for a Play services request parcelable: writes its extras into the call's parcel.
package api;

import android.os.Bundle;
import android.os.Parcel;

public class RequestParcel {
    public final Bundle extras;

    public RequestParcel(Bundle extras) {
        this.extras = extras;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(extras);
    }
}
