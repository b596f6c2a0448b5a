// Stand-in for a Google Mobile Ads internal ad source (held by a MultiTypeHolder, never read).
package com.google.android.gms.internal.ads;

public class az {
}
