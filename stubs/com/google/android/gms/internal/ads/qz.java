// Stand-in for Tink's HmacKey: parameters, key bytes, output prefix and key id.
package com.google.android.gms.internal.ads;

public final class qz {
    public final uz parameters;
    public final Lr keyBytes;
    public final eB outputPrefix;
    public final Integer idRequirement;

    public qz(uz parameters, Lr keyBytes, eB outputPrefix, Integer idRequirement) {
        this.parameters = parameters;
        this.keyBytes = keyBytes;
        this.outputPrefix = outputPrefix;
        this.idRequirement = idRequirement;
    }
}
