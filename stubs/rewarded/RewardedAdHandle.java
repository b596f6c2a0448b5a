// Stand-in for the Unity SCAR adapter's handle of a loaded rewarded ad, as filed in the AdStore.
package rewarded;

public class RewardedAdHandle {
}
