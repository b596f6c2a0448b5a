package widgets;

import android.util.Log;

import ads.OnCompleteListener;

/**
 * Kind 6: the viewer's swipe ad ended (or none was ready); the viewer stays where the user
 * swiped, so this only records it.
 */
public final class AdCallback implements OnCompleteListener {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        Log.d("onSwipe", "swipe ad done");
    }
}
