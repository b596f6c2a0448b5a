// Stand-in for Google Mobile Ads' AdRequest, as far as its Builder; the built request is admob.AdLoadRequest.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
    }
}
