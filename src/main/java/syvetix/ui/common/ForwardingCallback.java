/*
 * Adapts page change events to one of four receivers picked by kind: onboarding title and button
 * text, a PageIndicator position, a list of further callbacks, or swipe ads and the favorite icon
 * in the full screen wallpaper activity. The no-argument constructor builds the list form around
 * an empty list, and the other constructor takes any target and kind. In list form every event
 * goes to each callback in list order, and any change to the list during dispatch surfaces as
 * IllegalStateException. Events for which a kind has no case are ignored.
 */
package syvetix.ui.common;

import ads.AdManager;

import indicator.PageIndicator;

import pager.PageChangeCallback;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.wallpaper.Holder;
import app.wallpaper.ads.ActionDispatcher;

import utils.AppUtils;

import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.on_boarding_screen.OnBoardingActivity;
import com.galsarex.wall_craft.ui.wallpaperfullscreen.WallpaperFullScreenActivity;

import alert.AlertParams;
import alert.ThemedAlertDialog;

import widgets.AdCallback;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class ForwardingCallback extends PageChangeCallback
{
    // 0: onboarding pages, 1: page indicator, 2: list of callbacks, 3: full screen wallpaper swipes
    public final int kind;
    /**
     * Its type follows kind: OnBoardingActivity, PageIndicator, ArrayList of PageChangeCallback or
     * WallpaperFullScreenActivity. A mismatch fails at the first cast.
     */
    public final Object target;

    public ForwardingCallback(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    private void onStateIdle(int i) {
    }

    private void onStateDragging(int i) {
    }

    private void onScrollProgress(final int i, final int n, final float n2) {
    }

    private void onStateSettling(int n) {
    }

    /**
     * Only the list form reacts to scroll state changes.
     */
    @Override
    public void onPageScrollStateChanged(int n) {
        switch (this.kind) {
            case 0: {
                break;
            }
            case 2:
                try {
                    // The for-each iterator throws ConcurrentModificationException if the list
                    // changes mid-loop, for example when a callback removes itself.
                    for (PageChangeCallback callback : (ArrayList<PageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(n);
                    }
                    break;
                } catch (ConcurrentModificationException ex7) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex7);
                }
            default:
                break;
        }
    }

    @Override
    public final void onPageScrolled(final int n, int n2, final float n3) {
        switch (this.kind) {
            case 0: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity)this.target;
                // Positions 0 and 1 show Next with its icon. Any other position, for example 2,
                // shows the get started text and hides the icon.
                if (n == 0) {
                    ((TextView) onBoardingActivity.binding.titleView).setText(R.string.onboarding_title_1);
                    ((TextView) onBoardingActivity.binding.actionText).setText(onBoardingActivity.getString(R.string.next));
                    ((ImageView) onBoardingActivity.binding.actionIcon).setVisibility(View.VISIBLE);
                    break;
                }
                if (n == 1) {
                    ((TextView) onBoardingActivity.binding.titleView).setText(R.string.onboarding_title_2);
                    ((TextView) onBoardingActivity.binding.actionText).setText(onBoardingActivity.getString(R.string.next));
                    ((ImageView) onBoardingActivity.binding.actionIcon).setVisibility(View.VISIBLE);
                    break;
                }
                ((TextView) onBoardingActivity.binding.titleView).setText(R.string.onboarding_title_3);
                ((TextView) onBoardingActivity.binding.actionText).setText(onBoardingActivity.getString(R.string.get_started));
                ((ImageView) onBoardingActivity.binding.actionIcon).setVisibility(View.GONE);
                break;
            }
            case 1: {
                ((PageIndicator)this.target).setPosition(n, n3);
                break;
            }
            case 2: {
                try {
                    for (PageChangeCallback callback : (ArrayList<PageChangeCallback>) this.target) {
                        callback.onPageScrolled(n, n2, n3);
                    }
                    break;
                }
                catch (ConcurrentModificationException ex) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex);
                }
            }
        }
    }

    @Override
    public void onPageSelected(final int startIndex) {
        final Object target = this.target;
        switch (this.kind) {
            case 0: {
                break;
            }
            case 2:
                try {
                    for (PageChangeCallback callback : (ArrayList<PageChangeCallback>) target) {
                        callback.onPageSelected(startIndex);
                    }
                    break;
                } catch (ConcurrentModificationException ex5) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", ex5);
                }
            case 3:
                Log.w("onSwipe", "onPageSelected: " + startIndex);
                final int k = WallpaperFullScreenActivity.DEFAULT_POSITION;
                final WallpaperFullScreenActivity wallpaperFullScreenActivity = (WallpaperFullScreenActivity)target;
                wallpaperFullScreenActivity.getClass();
                // Stores the selected page in the static AppUtils.currentPosition before any ad
                // logic runs.
                AppUtils.currentPosition = startIndex;
                // every n-th swipe shows an ad, alternating between the two ad flows
                if (wallpaperFullScreenActivity.startIndex % ActionDispatcher.getInstance().getWallpaperSwipeAdCount() == 0) {
                    final AdManager adManager = AdManager.getInstance();
                    final AdCallback adCallback = new AdCallback(6);
                    adManager.editor = wallpaperFullScreenActivity.getSharedPreferences("controllingOverlappingOpenAds", Context.MODE_PRIVATE).edit();
                    if (AppUtils.isOnline(wallpaperFullScreenActivity)) {
                        final Holder builder = new Holder(wallpaperFullScreenActivity);
                        final AlertParams params = (AlertParams) builder.payload;
                        params.viewLayoutResId = R.layout.layout_ad_loading;
                        // A non-cancelable loading dialog is kept on the ad manager before the
                        // interstitial is requested.
                        final Dialog dialog = builder.createAlertDialog();
                        adManager.dialog = dialog;
                        dialog.setCancelable(false);
                        ((ThemedAlertDialog) adManager.dialog).setCanceledOnTouchOutside(false);
                        ((ThemedAlertDialog) adManager.dialog).show();
                        // cancelCount alternates: 0 calls showInterstitial and sets 1, and 1 calls
                        // the Unity interstitial and sets 0. Any other value shows no ad.
                        final int adToggle = adManager.cancelCount;
                        if (adToggle != 0) {
                            if (adToggle == 1) {
                                adManager.cancelCount = 0;
                                adManager.showUnityInterstitial(wallpaperFullScreenActivity, adCallback);
                            }
                        } else {
                            adManager.cancelCount = 1;
                            adManager.showInterstitial(wallpaperFullScreenActivity, adCallback);
                        }
                    } else {
                        // When offline only a toast appears, but the counter is still reset below,
                        // so the next ad waits a full cycle.
                        Toast.makeText(wallpaperFullScreenActivity, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                    wallpaperFullScreenActivity.startIndex = 1;
                }
                else {
                    ++wallpaperFullScreenActivity.startIndex;
                }
                // Runs on every selection, whether an ad was due or not.
                WallpaperFullScreenActivity.updateFavoriteIcon(wallpaperFullScreenActivity, startIndex);
                break;
        }
    }

    /**
     * List form with room for 3 callbacks; callers add to the list held in target.
     */
    public ForwardingCallback() {
        super();
        this.kind = 2;
        this.target = new ArrayList<>(3);
    }
}
