// Stand-in for a Google Mobile Ads internal error reporter (held by a MultiTypeHolder, never read).
package com.google.android.gms.internal.ads;

public class Rw {
}
