// Stand-in for the Unity Ads SDK's player metadata.
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData extends MetaData {
    public PlayerMetaData(Context context) {
        super(context, "player");
    }

    public void setServerId(String serverId) {
        set("server_id", serverId);
    }
}
