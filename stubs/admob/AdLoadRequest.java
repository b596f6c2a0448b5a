// Stand-in for Google Mobile Ads' AdRequest: a request built from its builder.
package admob;

import com.google.android.gms.ads.AdRequest;

public final class AdLoadRequest {
    public final AdRequest.Builder builder;

    public AdLoadRequest(AdRequest.Builder builder) {
        this.builder = builder;
    }
}
