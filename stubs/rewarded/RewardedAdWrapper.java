// Stand-in for the Unity SCAR adapter's rewarded ad wrapper: passes "reward earned" on to its listener.
package rewarded;

public class RewardedAdWrapper {
    public final RewardListener listener;

    public RewardedAdWrapper(RewardListener listener) {
        this.listener = listener;
    }

    public interface RewardListener {
        void onUserEarnedReward();
    }
}
