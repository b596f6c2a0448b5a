// Stand-in for Play services' sign-in account result parcel: the code of the account resolution.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInPayload implements Parcelable {
    public final int resultCode;

    public SignInPayload(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the code as a bare int with no SafeParcel header or field ids, unlike Play
        // services, whose sign-in parcels use the SafeParcel layout.
        out.writeInt(resultCode);
    }

    public static final Parcelable.Creator<SignInPayload> CREATOR = new Parcelable.Creator<SignInPayload>() {
        @Override
        public SignInPayload createFromParcel(Parcel in) {
            return new SignInPayload(in.readInt());
        }

        @Override
        public SignInPayload[] newArray(int size) {
            return new SignInPayload[size];
        }
    };
}
