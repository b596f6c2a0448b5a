// Stand-in for Google Mobile Ads' LoadAdError: the code, message and domain of a failed ad load.
package errors;

import android.os.Bundle;

public class AdLoadError {
    public final int code;
    public final String message;
    public final String domain;

    public AdLoadError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    // The form a remote ad listener receives.
    public Bundle toErrorParcel() {
        Bundle parcel = new Bundle();
        parcel.putInt("code", code);
        parcel.putString("message", message);
        parcel.putString("domain", domain);
        return parcel;
    }

    @Override
    public String toString() {
        return "{ \"Code\": " + code + ", \"Message\": \"" + message + "\", \"Domain\": \"" + domain + "\" }";
    }
}
