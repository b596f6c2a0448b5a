// Stand-in for a Google Mobile Ads mediation ad mapper: whether the adapter handles clicks and impressions itself.
package com.google.ads.mediation;

public class a_2 {
    // overrides impression recording
    public boolean m;
    // overrides click handling
    public boolean n;
}
