/*
 * Routes ad lifecycle events to one of three targets, chosen by the kind fixed at construction: a
 * banner that is logged and then added to its layout, a mediation holder whose callbacks are
 * forwarded after a main-thread check, or a qm delegate that receives load failures together with
 * an ad unit id. Each override switches on kind and casts holder and delegate to the types that
 * kind implies, so a mismatched pair throws ClassCastException on the first event. Events a kind
 * does not handle return without effect. Any kind other than 0 and 1 reacts only to load failure.
 */
package ads;

import android.os.RemoteException;
import android.util.Log;
import android.widget.RelativeLayout;

import adclient.ClientLog;
import admob.AdEventListener;
import admob.BannerView;
import checks.ThreadChecks;
import errors.AdLoadError;
import app.ads.MultiTypeHolder;

import com.google.ads.mediation.a_2;
import com.google.android.gms.internal.ads.Ho;
import com.google.android.gms.internal.ads.Ta;
import com.google.android.gms.internal.ads.qm;

public final class AdListenerAdapter extends AdEventListener {
    // 0: banner view added to a layout, 1: mediation holder, 2: qm with an ad unit id
    public final int kind;
    /**
     * Per kind: the RelativeLayout that receives the banner for 0, and the ad unit id String
     * passed on to the qm delegate for 2; kind 1 never reads it.
     */
    public final Object holder;
    /**
     * Per kind: the BannerView for 0, the MultiTypeHolder for 1, the qm instance for 2.
     */
    public final Object delegate;

    /**
     * Fixes kind at 2, so this instance takes the default branch in every callback.
     */
    public AdListenerAdapter(qm delegate, String holder) {
        super();
        this.kind = 2;
        this.holder = holder;
        this.delegate = delegate;
    }

    /**
     * Nothing here checks that holder and delegate match kind; the casts in each callback depend
     * on it.
     */
    public AdListenerAdapter(Object holder, int kind, Object delegate) {
        super();
        this.kind = kind;
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError adError) {
        switch (kind) {
            case 0:
                // Banner failures are only logged, and the view is never attached to the layout.
                Log.d("banner admob", "onAdFailedToLoad: " + adError.message);
                return;
            case 1:
                ((MultiTypeHolder) delegate).reportAdLoadErrorThird(adError);
                return;
            default:
                // The default branch also covers any kind above 2. The converted error and the
                // holder string go to a4 on the delegate.
                String error = qm.Z3(adError);
                ((qm) delegate).a4(error, (String) holder);
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        switch (kind) {
            case 0:
                Log.d("banner admob", "onAdLoaded: ");
                ((RelativeLayout) holder).addView(((BannerView) delegate));
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
        switch (kind) {
            case 0:
                return;
            case 1:
                MultiTypeHolder holder = (MultiTypeHolder) delegate;
                // In each forwarding branch the thread check runs first, before the debug log and
                // the call on holder.third.
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                ClientLog.debug("Adapter called onAdOpened.");
                // A RemoteException from holder.third is logged and swallowed, so the SDK caller
                // of this callback never sees it; onAdClosed follows the same pattern.
                try {
                    ((Ta) holder.third).o();
                } catch (RemoteException e) {
                    ClientLog.error("#007 Could not call remote method.", e);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        switch (kind) {
            case 0:
                return;
            case 1:
                MultiTypeHolder holder = (MultiTypeHolder) delegate;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                ClientLog.debug("Adapter called onAdClosed.");
                try {
                    ((Ta) holder.third).c();
                } catch (RemoteException e) {
                    ClientLog.error("#007 Could not call remote method.", e);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdClicked() {
        switch (kind) {
            case 0:
                return;
            case 1:
                MultiTypeHolder holder = (MultiTypeHolder) delegate;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                a_2 adapter = (a_2) holder.first;
                Ho ho = (Ho) holder.second;
                // The click is forwarded whenever holder.second is non-null. Otherwise
                // holder.first must exist and its n field must be true. For example, with second
                // null, first present and n false, only the debug message is written and
                // holder.third is not called.
                if (ho == null) {
                    if (adapter == null) {
                        ClientLog.error("#007 Could not call remote method.", null);
                        return;
                    }
                    if (!adapter.n) {
                        ClientLog.debug(
                                "Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }
                ClientLog.debug("Adapter called onAdClicked.");
                try {
                    ((Ta) holder.third).b();
                } catch (RemoteException e) {
                    ClientLog.error("#007 Could not call remote method.", e);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (kind) {
            case 0:
                return;
            case 1:
                MultiTypeHolder holder = (MultiTypeHolder) delegate;
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                a_2 adapter = (a_2) holder.first;
                Ho ho = (Ho) holder.second;
                // Same gate as in onAdClicked, but it checks the m field of holder.first.
                if (ho == null) {
                    if (adapter == null) {
                        ClientLog.error("#007 Could not call remote method.", null);
                        return;
                    }
                    if (!adapter.m) {
                        ClientLog.debug(
                                "Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    }
                }
                ClientLog.debug("Adapter called onAdImpression.");
                try {
                    ((Ta) holder.third).l();
                } catch (RemoteException e) {
                    ClientLog.error("#007 Could not call remote method.", e);
                }
                return;
            default:
                return;
        }
    }
}
