// Stand-in for Tink's SecretBytes: the secret key material (w).
package com.google.android.gms.internal.ads;

public final class Lr {
    public final eB w;

    public Lr(eB w) {
        this.w = w;
    }
}
