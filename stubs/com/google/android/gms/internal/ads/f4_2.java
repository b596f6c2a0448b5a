// Stand-in for a Google Mobile Ads internal signal source (held by a MultiTypeHolder, never read).
package com.google.android.gms.internal.ads;

public class f4_2 {
}
