/*
 * Drives the app's three radiation screens under Robolectric, each opened from MainActivity by its
 * own button. BUTTONS, SCREENS, FIELDS and VALUES are read in parallel by the screen index i, so
 * row i of each table must describe the same screen. screen(i) opens a screen and solve fills a
 * row of inputs and presses solve. The three tests use these helpers to check the results, when
 * solve is enabled, what clear does, and which error string each out-of-range input shows.
 */
package com.renvavia.heattransferfree;

import static com.renvavia.heattransferfree.Screens.enabled;
import static com.renvavia.heattransferfree.Screens.follow;
import static com.renvavia.heattransferfree.Screens.start;
import static com.renvavia.heattransferfree.Screens.text;
import static com.renvavia.heattransferfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue #9: a grey body, a grey body and its surroundings, two grey bodies. */
@RunWith(RobolectricTestRunner.class)
public class RadiationTest {

    private static final int[] BUTTONS = {R.id.grey_bodybut, R.id.grey_body_envbut, R.id.two_grey_bodiesbut};
    private static final Class<?>[] SCREENS = {grey_body_radiation.class, grey_body_env.class, two_grey_bodies.class};
    /**
     * Field ids in the order in which the matching VALUES row fills them; on the third screen both
     * temperatures come first, then the emissivities, the areas and the view factor.
     */
    private static final int[][] FIELDS = {
            {R.id.emis, R.id.radiationtemp, R.id.area},
            {R.id.emis, R.id.radiationtemp, R.id.area, R.id.temp_env},
            {R.id.temp1, R.id.temp2, R.id.emis1, R.id.emis2, R.id.area1, R.id.area2, R.id.viewfactor}};
    /**
     * One valid input row per screen; each row must be at least as long as its FIELDS row, because
     * type reads values by field position.
     */
    private static final String[][] VALUES = {
            {"0.8", "300", "1"},
            {"0.8", "500", "1.5", "300"},
            {"500", "300", "0.8", "0.6", "1", "2", "1"}};

    private static Activity screen(int i) {
        // asSubclass turns Class<?> into the Class<? extends Activity> that follow needs, and
        // throws if a SCREENS entry is not an Activity.
        return follow(start(MainActivity.class), BUTTONS[i], SCREENS[i].asSubclass(Activity.class));
    }

    private static String solve(Activity a, int i, String... values) {
        type(a, FIELDS[i], values);
        shadowOf(a).setCurrentFocus(a.findViewById(FIELDS[i][0])); // the Robolectric shadow ignores requestFocus
        a.findViewById(R.id.layer3solve).performClick();
        // Returns the result text whatever it holds, so a check can compare either a heat value or
        // an error string.
        return text(a, R.id.layer1heat);
    }

    @Test
    public void eachScreenComputesItsRadiation() {
        // The VALUES rows' results as the screens show them: four significant figures, then two
        // spaces and the unit.
        String[] expected = {"367.4  W", "3701  W", "1948  W"};
        for (int i = 0; i < SCREENS.length; i++) {
            assertEquals(expected[i], solve(screen(i), i, VALUES[i]));
        }
    }

    @Test
    public void solveWaitsForEveryFieldAndClearEmpties() {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity a = screen(i);
            for (int empty = 0; empty < FIELDS[i].length; empty++) {
                // Cloned so the shared VALUES row is never changed; type rewrites every field,
                // which also refills the field that was blanked on the previous pass.
                String[] values = VALUES[i].clone();
                values[empty] = "";
                type(a, FIELDS[i], values);
                assertFalse(SCREENS[i].getSimpleName() + " field " + empty, enabled(a, R.id.layer3solve));
                type(a, new int[] {FIELDS[i][empty]}, "."); // a lone point is no number yet
                assertFalse(SCREENS[i].getSimpleName() + " field " + empty + " '.'", enabled(a, R.id.layer3solve));
            }
            // Solve must be enabled only once every field is filled again, and this also gives
            // clear something to empty.
            type(a, FIELDS[i], VALUES[i]);
            assertTrue(enabled(a, R.id.layer3solve));
            a.findViewById(R.id.clear).performClick();
            for (int f : FIELDS[i]) {
                assertEquals("", text(a, f));
            }
            assertFalse(enabled(a, R.id.layer3solve));
        }
    }

    /** Each check in the code's order: {field index, value, string shown}. */
    @Test
    public void emissivityViewFactorAndTemperatureChecksShowTheirStrings() {
        int[][][] checks = {
                {{0, 2, R.string.emissivity_greater_than_one}, {1, 0, R.string.T_less_abs_zero}},
                {{0, 2, R.string.emissivity_greater_than_one}, {1, 0, R.string.T_less_abs_zero},
                        {3, 0, R.string.Tee_less_abs_zero}},
                {{0, 0, R.string.T1_less_abs_zero}, {1, 0, R.string.T2_less_abs_zero},
                        {2, 2, R.string.emissivity1_greater_than_one}, {3, 2, R.string.emissivity2_greater_than_one},
                        {6, 2, R.string.view_factor_greater_than_one}}};
        for (int i = 0; i < SCREENS.length; i++) {
            Activity a = screen(i);
            for (int[] check : checks[i]) {
                // Each check changes one field of a valid row, so the expected string can come
                // only from that field; 2 pushes an emissivity or view factor above one, and 0 is
                // the temperature case.
                String[] values = VALUES[i].clone();
                values[check[0]] = String.valueOf(check[1]);
                assertEquals(a.getString(check[2]), solve(a, i, values));
            }
        }
    }
}
