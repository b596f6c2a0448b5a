// Stand-in for Tink's AesEaxKey: parameters, key bytes, output prefix and key id.
package com.google.android.gms.internal.ads;

public final class Ex {
    public final Hx parameters;
    public final Lr keyBytes;
    public final eB outputPrefix;
    public final Integer idRequirement;

    public Ex(Hx parameters, Lr keyBytes, eB outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
