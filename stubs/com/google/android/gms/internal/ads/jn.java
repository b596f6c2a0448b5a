// Stand-in for a media library's parsable byte array: here just its scratch bytes.
package com.google.android.gms.internal.ads;

public final class jn {
    public final byte[] a;

    public jn(int size) {
        this.a = new byte[size];
    }
}
