/*
 * Single callback that runs when an ad flow ends, whether an ad showed or not.
 */
package ads;

public interface OnCompleteListener {
    void onComplete();
}
