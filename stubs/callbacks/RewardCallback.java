// Stand-in for the Google ads rewarded-ad callback: told when the user earned the reward.
package callbacks;

public interface RewardCallback {
    void notifyRewardEarned();
}
