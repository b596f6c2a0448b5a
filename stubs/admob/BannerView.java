// Stand-in for Google Mobile Ads' AdView: a banner that loads for a non-empty ad unit id and tells its listener on the main looper.
package admob;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import errors.AdLoadError;

public class BannerView extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;
    private AdEventListener listener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    // The result reaches whichever listener is set when it arrives.
    public void loadAd(AdLoadRequest request) {
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (valid) {
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(new AdLoadError(1, "Invalid ad unit ID.", "com.google.android.gms.ads"));
            }
        });
    }

    // The banner takes its ad size, in dp.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null || adSize.width <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}
