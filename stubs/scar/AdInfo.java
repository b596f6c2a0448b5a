// Stand-in for the Unity SCAR adapter's ad info: the placement an ad is loaded for.
package scar;

public class AdInfo {
    public String placementId;
}
