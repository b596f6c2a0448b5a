// Stand-in for a Google Mobile Ads internal event source: b() builds the event message.
package com.google.android.gms.internal.ads;

public interface b4 {
    Object b();
}
