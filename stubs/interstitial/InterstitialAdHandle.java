// Stand-in for the Unity SCAR adapter's handle of a loaded interstitial ad, as filed in the AdStore.
package interstitial;

public class InterstitialAdHandle {
}
