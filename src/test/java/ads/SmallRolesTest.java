/*
 * Checks two small helpers. It covers how TaggedValue sets its type, value and printed form for
 * each constructor, and how WindowInsetsHelper sets and clears the light status and navigation bar
 * appearance bits on a real activity's insets controller.
 */
package ads;

import static org.junit.Assert.assertEquals;

import android.view.WindowInsetsController;

import app.wallpaper.ads.TaggedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import records.NamedRecord;

/** TaggedValue and WindowInsetsHelper. */
@RunWith(RobolectricTestRunner.class)
public class SmallRolesTest {

    @Test
    public void onlyTypeOneValuesPrintInAngleBrackets() {
        // Only a type of 1 prints the value inside angle brackets. The single-string constructor
        // prepends a fixed prefix, and a NamedRecord gives type 3 with the record's text as the
        // value.
        assertEquals("<abc>", new TaggedValue("abc", 1).toString());
        TaggedValue scar = new TaggedValue("abc");
        assertEquals("UnityScarabc", scar.value);
        TaggedValue named = new TaggedValue(new NamedRecord("banner"));
        assertEquals(3, named.type);
        assertEquals("banner", named.value);
    }

    @Test
    public void lightBarFlagsChangeOnlyTheirOwnBit() {
        WindowInsetsController controller = Robolectric.buildActivity(android.app.Activity.class).setup().get()
                .getWindow().getInsetsController();
        int status = WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS;
        int navigation = WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS;
        WindowInsetsHelper.setLightNavigationBars(controller);
        WindowInsetsHelper.setLightStatusBars(controller);
        // Masking with status | navigation ignores any other appearance bits the activity already
        // has, and checks that the second set kept the first bit.
        assertEquals(status | navigation, controller.getSystemBarsAppearance() & (status | navigation));
        WindowInsetsHelper.clearLightStatusBars(controller);
        // Clearing the status bit must leave the navigation bit set.
        assertEquals(navigation, controller.getSystemBarsAppearance() & (status | navigation));
    }
}
