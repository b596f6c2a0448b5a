// Stand-in for a Google Mobile Ads internal signal settings (held by a MultiTypeHolder, never read).
package com.google.android.gms.internal.ads;

public class X4 {
}
