// Stand-in for a media library's cue entry: a cue (a) with its start (b) and end (c) times.
package com.google.android.gms.internal.ads;

public class v2 {
    public zh a;
    public long b;
    public long c;
}
