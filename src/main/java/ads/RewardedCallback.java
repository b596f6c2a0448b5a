/*
 * Reports each end of a rewarded request: offline, gated, finished or failed.
 */
package ads;

public interface RewardedCallback {
    void onUnavailable();
}
