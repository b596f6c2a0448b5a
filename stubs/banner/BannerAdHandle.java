// Stand-in for the Unity SCAR adapter's handle of a loaded banner ad, as filed in the AdStore.
package banner;

public class BannerAdHandle {
}
