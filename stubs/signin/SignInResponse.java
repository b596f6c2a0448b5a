// Stand-in for Play services' sign-in response parcel: the sign-in's connection result code.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInResponse implements Parcelable {
    public final int resultCode;

    public SignInResponse(int resultCode) {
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

    public static final Parcelable.Creator<SignInResponse> CREATOR = new Parcelable.Creator<SignInResponse>() {
        @Override
        public SignInResponse createFromParcel(Parcel in) {
            return new SignInResponse(in.readInt());
        }

        @Override
        public SignInResponse[] newArray(int size) {
            return new SignInResponse[size];
        }
    };
}
