// Stand-in for a media library's subtitle: sorted event times and the cues active at a time.
package com.google.android.gms.internal.ads;

import java.util.List;

public interface S1_2 {
    int a();

    long x(int i);

    List<zh> y(long time);
}
