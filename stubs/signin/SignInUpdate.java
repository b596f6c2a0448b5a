// Stand-in for Play services' sign-in update parcel: the account the update is for.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInUpdate implements Parcelable {
    public final String accountName;

    public SignInUpdate(String accountName) {
        this.accountName = accountName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes the name as a bare string with no SafeParcel header or field ids, unlike Play
        // services, whose sign-in parcels use the SafeParcel layout.
        out.writeString(accountName);
    }

    public static final Parcelable.Creator<SignInUpdate> CREATOR = new Parcelable.Creator<SignInUpdate>() {
        @Override
        public SignInUpdate createFromParcel(Parcel in) {
            return new SignInUpdate(in.readString());
        }

        @Override
        public SignInUpdate[] newArray(int size) {
            return new SignInUpdate[size];
        }
    };
}
