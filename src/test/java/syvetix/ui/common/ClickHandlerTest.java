/*
 * Covers ClickHandler with several mode numbers and ForwardingCallback in its indicator and
 * list-dispatch forms. Each test builds its target on a plain Robolectric activity and checks
 * state after one click or callback. The sheet test checks outside-touch cancel against the cached
 * and cancelable flags. The alert test covers a button with no listener and a positive listener
 * reused across shows. The navigation test checks that an item is marked only when no menu
 * listener claims the click. The dispatcher test checks call order across callbacks and that
 * adding a callback during dispatch fails with an IllegalStateException that wraps a
 * ConcurrentModificationException.
 */
package syvetix.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import alert.AlertController;
import alert.AlertParams;
import alert.ThemedAlertDialog;
import android.app.Activity;
import android.os.Looper;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import app.wallpaper.Holder;
import com.google.android.material.datepicker.k_2;
import exit.ExitController;
import indicator.PageIndicator;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import navbar.NavItemView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pager.PageChangeCallback;
import sheets.SheetDialog;
import widgets.BottomMenuView;

/** ClickHandler modes 2, 3, 5, 6, 7 and default; ForwardingCallback kinds 1 and 2. */
@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {

    private static Activity activity() {
        // Builds and resumes a bare activity for views and dialogs that need a window context.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void sheetCancelsOnOutsideTouchAndReadsTheThemeOnce() {
        SheetDialog sheet = new SheetDialog(activity());
        sheet.show();
        // A null view is passed because this handler is expected to act on its sheet alone.
        new ClickHandler(sheet, 2).onClick(null);
        assertFalse(sheet.isShowing());
        // The flag shows the theme's value has been read and cached, so later clicks use the field
        // instead.
        assertTrue(sheet.canceledOnTouchOutsideSet);
        // From now on the cached value wins over the theme; a non-cancelable sheet never cancels.
        sheet.canceledOnTouchOutside = false;
        sheet.show();
        new ClickHandler(sheet, 2).onClick(null);
        // With the cached value false, the click leaves the sheet open.
        assertTrue(sheet.isShowing());
        sheet.canceledOnTouchOutside = true;
        sheet.cancelable = false;
        // Cancelable false wins even though outside-touch cancel is true, so the sheet stays
        // showing.
        new ClickHandler(sheet, 2).onClick(null);
        assertTrue(sheet.isShowing());
    }

    @Test
    public void datePickerTogglesDayAndYearOnly() {
        k_2 picker = new k_2();
        ClickHandler toggle = new ClickHandler(picker, 3);
        // Each click is expected to swap 1 and 2, going to 2 and then back to 1; once the value is
        // set to 0, a click leaves it unchanged.
        toggle.onClick(null);
        assertEquals(2, picker.s0);
        toggle.onClick(null);
        assertEquals(1, picker.s0);
        picker.s0 = 0;
        toggle.onClick(null);
        assertEquals(0, picker.s0);
    }

    @Test
    public void alertButtonWithoutListenerDismissesAndStoredMessageIsReusable() {
        Holder builder = new Holder(activity());
        // The builder's payload holds the alert parameters, so setting its fields configures the
        // dialog created below.
        AlertParams params = (AlertParams) builder.payload;
        params.positiveButtonText = "Yes";
        params.negativeButtonText = "No";
        int[] sum = {0};
        params.positiveButtonListener = (dialog, which) -> sum[0] += which;
        ThemedAlertDialog dialog = builder.createAlertDialog();
        AlertController controller = dialog.controller;
        dialog.show();
        // The negative button has no listener but still dismisses the dialog.
        controller.negativeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Shows and clicks twice to confirm the dialog and its button still work after a
        // dismissal.
        for (int i = 0; i < 2; i++) {
            dialog.show();
            controller.positiveButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
        // BUTTON_POSITIVE is -1, so two clicks add up to -2, proving the listener received the
        // positive constant both times.
        assertEquals(-2, sum[0]);
    }

    @Test
    public void exitControllerFinishesItsActivity() {
        Activity activity = activity();
        ExitController exit = new ExitController(activity);
        new ClickHandler(exit, 7).onClick(null);
        // The test expects state 2 after the click, along with the activity finishing.
        assertEquals(2, exit.state);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void navItemIsCheckedOnlyWhenTheMenuDidNotHandleIt() {
        Activity activity = activity();
        MenuBuilder menu = new MenuBuilder(activity);
        MenuItemImpl home = (MenuItemImpl) menu.add(1, 1, 0, "Home");
        MenuItemImpl favourites = (MenuItemImpl) menu.add(1, 2, 1, "Favourites");
        home.setChecked(true);
        BottomMenuView menuView = new BottomMenuView();
        menuView.menu = menu;
        NavItemView item = new NavItemView(activity);
        item.itemData = favourites;
        // Favourites has no click listener, so the click marks it checked and Home is expected to
        // lose its check.
        new ClickHandler(menuView, 8).onClick(item);
        assertTrue(favourites.isChecked());
        assertFalse(home.isChecked());
        // A listener that returns true marks the click as handled, so clicking Home leaves it
        // unchecked.
        home.setOnMenuItemClickListener(menuItem -> true);
        item.itemData = home;
        new ClickHandler(menuView, 8).onClick(item);
        assertFalse(home.isChecked());
    }

    @Test
    public void indicatorFollowsTheScrollFraction() {
        PageIndicator indicator = new PageIndicator(activity(), null);
        // The pixel offset 40 is not checked; only position 2 and the fraction 0.5 are expected on
        // the indicator.
        new ForwardingCallback(indicator, 1).onPageScrolled(2, 40, 0.5f);
        assertEquals(2, indicator.position);
        assertEquals(0.5f, indicator.offset, 0f);
    }

    @Test
    public void callbackListDispatchesInOrderAndRejectsChangesDuringDispatch() {
        ForwardingCallback dispatcher = new ForwardingCallback();
        @SuppressWarnings("unchecked")
        ArrayList<PageChangeCallback> callbacks = (ArrayList<PageChangeCallback>) dispatcher.target;
        StringBuilder log = new StringBuilder();
        for (String name : new String[] {"a", "b"}) {
            callbacks.add(new PageChangeCallback() {
                @Override public void onPageSelected(int position) { log.append(name).append(position); }
                @Override public void onPageScrolled(int position, int px, float offset) { log.append(name).append('s'); }
                @Override public void onPageScrollStateChanged(int state) { log.append(name).append('#'); }
            });
        }
        dispatcher.onPageSelected(3);
        dispatcher.onPageScrolled(3, 0, 0f);
        dispatcher.onPageScrollStateChanged(1);
        // Each event reaches a and then b before the next event starts, giving a3b3, then asbs,
        // then a#b#.
        assertEquals("a3b3asbsa#b#", log.toString());
        callbacks.add(new PageChangeCallback() {
            // This callback adds to the list while the list is being iterated, which causes the
            // failure checked below.
            @Override public void onPageSelected(int position) { callbacks.add(this); }
        });
        IllegalStateException error = assertThrows(IllegalStateException.class, () -> dispatcher.onPageSelected(4));
        // The dispatcher is expected to wrap the ConcurrentModificationException as the cause of
        // an IllegalStateException.
        assertTrue(error.getCause() instanceof ConcurrentModificationException);
    }
}
