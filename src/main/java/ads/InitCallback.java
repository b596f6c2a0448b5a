/*
 * Called by UnityInitListener once Unity Ads initialization succeeds.
 */
package ads;

public interface InitCallback {
    void onReady();
}
