/*
 * Handles view clicks with one behaviour per mode and casts target to the type that behaviour
 * needs, so a mismatched pair fails with ClassCastException on click. The behaviours advance or
 * finish onboarding, start a rewarded ad when online, cancel a sheet dialog on outside touch,
 * switch a k_2 between two states, send alert button messages and finish an activity; unlisted
 * modes select a bottom navigation item. Modes 4 and 1 cooperate: when offline, mode 4 shows the
 * offline dialog and stores in its holder an ActionCallback pointing back at itself, and a mode 1
 * click follows that link to retry the ad.
 */
package syvetix.ui.common;

import ads.AdManager;

import results.ResultCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Message;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.viewpager2.widget.ViewPager2;

import utils.AppUtils;

import callbacks.ItemListener;

import sheets.SheetDialog;

import actions.ActionCallback;

import bindings.KindHolder;
import com.google.android.material.datepicker.k_2;
import com.galsarex.wall_craft.R;
import com.galsarex.wall_craft.ui.dashboard.DashboardActivity;
import com.galsarex.wall_craft.ui.dashboard.DashboardFragment;
import com.galsarex.wall_craft.ui.on_boarding_screen.OnBoardingActivity;

import alert.AlertController;

import exit.ExitController;

import listeners.ListenerHolder;

import navbar.NavItemView;
import navbar.NavMenuView;

import tasks.TaskCallback;

import widgets.BottomMenuView;

public final class ClickHandler implements View.OnClickListener
{
    /**
     * Picks the branch in onClick: 0 to 7 have their own cases, and any other value selects the
     * navigation item branch.
     */
    public final int mode;
    public final Object target;

    public ClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {

            case 0: {
                final OnBoardingActivity activity = (OnBoardingActivity)this.target;
                // On the last page, for example index 2 of 3 items, onboarding ends; on earlier
                // pages the slider advances by one.
                if (((ViewPager2)activity.binding.vpSlider).getCurrentItem() == activity.items.size() - 1) {
                    // The flag goes to the app's private preferences, and apply writes it in the
                    // background.
                    activity.getApplicationContext().getSharedPreferences(activity.getResources().getString(R.string.prefs_name), Context.MODE_PRIVATE).edit().putBoolean("IS_INTRODUCTION_VISIBLE", false).apply();
                    activity.startActivity(new Intent(activity, DashboardActivity.class));
                    // finish removes onboarding from the back stack, so Back does not return to
                    // it.
                    activity.finish();
                    return;
                }
                ((ViewPager2)activity.binding.vpSlider).setCurrentItem(1 + ((ViewPager2)activity.binding.vpSlider).getCurrentItem());
                return;
            }

            case 1: {
                final KindHolder dialogHolder = (KindHolder)this.target;
                if (dialogHolder.w != null && ((Dialog)dialogHolder.w).isShowing()) {
                    ((Dialog)dialogHolder.w).dismiss();
                }
                final ActionCallback callback = (ActionCallback)dialogHolder.x;
                if (callback != null) {
                    // Mode 4 creates this callback with itself as source, so the source's target
                    // is the DashboardFragment.
                    final ClickHandler source = (ClickHandler)callback.source;
                    final boolean connected = AppUtils.isOnline(((DashboardFragment)source.target).K());
                    final DashboardFragment fragment = (DashboardFragment)source.target;
                    if (connected) {
                        AdManager.getInstance().showRewarded(fragment.J(), new ResultCallback(callback, 22));
                        return;
                    }
                    // retry dialog while offline
                    if (fragment.offlineDialog.w != null && !((Dialog)fragment.offlineDialog.w).isShowing()) {
                        ((Dialog)fragment.offlineDialog.w).show();
                    }
                    return;
                }
                return;
            }

            case 2: {
                final SheetDialog dialog = (SheetDialog)this.target;
                if (dialog.cancelable && dialog.isShowing()) {
                    // windowCloseOnTouchOutside is read from the theme only once and then cached.
                    // It defaults to true when the theme leaves it unset.
                    if (!dialog.canceledOnTouchOutsideSet) {
                        final TypedArray obtainStyledAttributes = dialog.getContext().obtainStyledAttributes(new int[] { android.R.attr.windowCloseOnTouchOutside });
                        dialog.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // A TypedArray must be recycled once its values are read.
                        obtainStyledAttributes.recycle();
                        dialog.canceledOnTouchOutsideSet = true;
                    }
                    if (dialog.canceledOnTouchOutside) {
                        dialog.cancel();
                    }
                }
                return;
            }

            case 3: {
                final k_2 picker = (k_2)this.target;
                final int selector = picker.s0;
                // Switches s0 between 1 and 2 through Q; any other value leaves the object
                // unchanged.
                if (selector == 2) {
                    picker.Q(1);
                } else if (selector == 1) {
                    picker.Q(2);
                }
                return;
            }

            case 4: {
                final DashboardFragment fragment = (DashboardFragment)this.target;
                if (AppUtils.isOnline(fragment.K())) {
                    AdManager.getInstance().showRewarded(fragment.J(), new TaskCallback(this, 18));
                    return;
                }
                // Created lazily on the first offline click and reused afterwards.
                if (fragment.offlineDialog == null) {
                    fragment.offlineDialog = new KindHolder(fragment.h());
                }
                if (fragment.offlineDialog.w != null && !((Dialog)fragment.offlineDialog.w).isShowing()) {
                    ((Dialog)fragment.offlineDialog.w).show();
                }
                // Replaced on every offline click, so a later mode 1 click retries through this
                // handler.
                fragment.offlineDialog.x = new ActionCallback(this, 24);
                return;
            }

            case 5: {
                final ItemListener listener = (ItemListener)((ListenerHolder)this.target).listener;
                if (listener != null) {
                    listener.getClass();
                }
                return;
            }

            case 6: {
                final AlertController controller = (AlertController)this.target;
                Message obtain;
                // Only the clicked button that has a stored message sends it. Message.obtain sends
                // a copy, so the stored message can be reused on later clicks.
                if (view == controller.positiveButton && controller.positiveMessage != null) {
                    obtain = Message.obtain(controller.positiveMessage);
                }
                else {
                    if (view == controller.negativeButton && controller.negativeMessage != null) {
                        obtain = Message.obtain(controller.negativeMessage);
                    }
                    else if (view == controller.neutralButton && controller.neutralMessage != null) {
                        obtain = Message.obtain(controller.neutralMessage);
                    }
                    else {
                        obtain = null;
                    }
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                // Sent on every click, whichever button was pressed.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                return;
            }

            case 7: {
                ((ExitController)this.target).state = 2;
                ((ExitController)this.target).activity.finish();
                return;
            }

            default: {
                // The clicked view must be a NavItemView and the target a BottomMenuView.
                final MenuItemImpl itemData = ((NavItemView)view).getItemData();
                final NavMenuView menuView = (BottomMenuView)this.target;
                // The item is checked only when q returns false.
                if (!menuView.menu.q(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
            }
        }
    }
}
