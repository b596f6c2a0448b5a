// Stand-in for the Unity Ads SDK's mediation metadata.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData extends MetaData {
    public MediationMetaData(Context context) {
        super(context, "mediation");
    }

    public void setOrdinal(int ordinal) {
        set("ordinal", ordinal);
    }
}
