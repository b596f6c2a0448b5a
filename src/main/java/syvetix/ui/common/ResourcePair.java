/*
 * Immutable pair of resource ids; the onboarding adapter loads each one into one image of a slide.
 */
package syvetix.ui.common;

public final class ResourcePair {
    public final int firstResId;
    public final int secondResId;

    public ResourcePair(final int firstResId, final int secondResId) {
        this.secondResId = secondResId;
        this.firstResId = firstResId;
    }
}
