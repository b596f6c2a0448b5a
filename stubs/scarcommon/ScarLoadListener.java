// Stand-in for the Unity SCAR adapter's optional load listener.
package scarcommon;

public interface ScarLoadListener {
    void onAdLoaded();
}
