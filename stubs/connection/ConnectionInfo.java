// Stand-in for Play services' ConnectionResult as parcelled to sign-in callbacks: the connection's error code.
package connection;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This stub parcels only the error code, unlike ConnectionResult, which also carries a resolution
 * intent.
 */
public class ConnectionInfo implements Parcelable {
    public final int errorCode;

    public ConnectionInfo(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(errorCode);
    }

    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new Parcelable.Creator<ConnectionInfo>() {
        @Override
        public ConnectionInfo createFromParcel(Parcel in) {
            return new ConnectionInfo(in.readInt());
        }

        @Override
        public ConnectionInfo[] newArray(int size) {
            return new ConnectionInfo[size];
        }
    };
}
