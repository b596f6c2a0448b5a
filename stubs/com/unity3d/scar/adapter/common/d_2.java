// Stand-in for the Unity SCAR adapter's ad listener: told when a Google ad loads or fails.
package com.unity3d.scar.adapter.common;

public interface d_2 {
    void onAdLoaded();

    void onAdFailedToLoad(int code, String error);
}
