// Stand-in for a Google Mobile Ads internal message: d() serializes it.
package com.google.android.gms.internal.ads;

public interface e4_2 {
    byte[] d();
}
