// Stand-in for Google Mobile Ads' AdRequest.Builder (top-level, as the app imports it by its binary name).
package com.google.android.gms.ads;

public final class AdRequest$Builder {
}
