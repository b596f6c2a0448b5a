// Stand-in for Tink's immutable Bytes: key material or an output prefix.
package com.google.android.gms.internal.ads;

public final class eB {
    public final byte[] a;

    public eB(byte[] bytes) {
        this.a = bytes.clone();
    }
}
