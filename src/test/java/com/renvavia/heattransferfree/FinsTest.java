/*
 * Covers the three fin screens reached from the fin-type chooser: free end, insulated end and
 * specified end temperature. The arrays are parallel and indexed by screen from 0 to 2, and
 * fields(i) gives each screen's ids in the order VALUES is typed. solve types the values, sets
 * focus on the base temperature, clicks that screen's solve button and returns the result text.
 * Only the free end computes heat here; the other two answer with the Pro_version string. On all
 * three screens the temperatures and plot buttons show a toast and start no other screen.
 */
package com.renvavia.heattransferfree;

import static com.renvavia.heattransferfree.Screens.enabled;
import static com.renvavia.heattransferfree.Screens.follow;
import static com.renvavia.heattransferfree.Screens.start;
import static com.renvavia.heattransferfree.Screens.text;
import static com.renvavia.heattransferfree.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue #8: fins with a free end, an insulated end and a specified end temperature. */
@RunWith(RobolectricTestRunner.class)
public class FinsTest {

    private static final int[] BUTTONS = {R.id.free_end, R.id.insulated_end, R.id.spec_temp_end};
    private static final Class<?>[] SCREENS = {fins_free_end.class, fins_insul_end.class, fins_spec_temp.class};
    private static final int[] SOLVES = {R.id.fin_free_end_solve, R.id.fin_insul_free_end_solve, R.id.fin_spec_temp_solve};
    private static final int[] RESULTS = {R.id.fin_free_end_heat, R.id.fin_insul_free_end_heat, R.id.fin_spec_temp_heat};
    private static final int[] COMMON = {R.id.basetemp, R.id.fluidtemp, R.id.finperimeter, R.id.finarea,
            R.id.finlambda, R.id.finh, R.id.finlength, R.id.finnumber};
    /**
     * Nine values: the eight common fields in COMMON's order, then 40 for the end temperature that
     * only the third screen has.
     */
    private static final String[] VALUES = {"100", "20", "0.1", "0.0005", "200", "10", "0.1", "1", "40"};

    private static Activity fin(int i) {
        return follow(start(types_of_fins.class), BUTTONS[i], SCREENS[i].asSubclass(Activity.class));
    }

    /** The screen's fields: the common eight, plus the end temperature on the third screen. */
    private static int[] fields(int i) {
        // Screens 0 and 1 get the COMMON array itself, so callers must not write into what this
        // returns.
        if (i < 2) {
            return COMMON;
        }
        // Copying before appending leaves COMMON unchanged, and the third screen gets nine ids
        // with finendtemp last, matching VALUES[8].
        int[] ids = java.util.Arrays.copyOf(COMMON, COMMON.length + 1);
        ids[COMMON.length] = R.id.finendtemp;
        return ids;
    }

    private static String solve(Activity a, int i, String... values) {
        type(a, fields(i), values);
        shadowOf(a).setCurrentFocus(a.findViewById(R.id.basetemp)); // the Robolectric shadow ignores requestFocus
        a.findViewById(SOLVES[i]).performClick();
        return text(a, RESULTS[i]);
    }

    @Test
    public void choicesOpenEachFinScreen() {
        for (int i = 0; i < SCREENS.length; i++) {
            fin(i);
        }
    }

    @Test
    public void freeEndComputesTheHeatOfItsFins() {
        // By hand, m = √(hP/kA) = √(10·0.1/(200·0.0005)) = 3.162 per m, so mL = 0.3162, √(hPkA)·Δθ
        // = 0.3162·80 = 25.30 W and h/mk = 0.01581. The convective-tip fin formula then gives
        // 25.30·(sinh mL + 0.01581·cosh mL)/(cosh mL + 0.01581·sinh mL) = 25.30·0.3203 ≈ 8.10 W
        // for one fin.
        assertEquals("8.10  W", solve(fin(0), 0, VALUES));
    }

    @Test
    public void insulatedAndSpecifiedEndAreProAndTemperaturesAndPlotToast() {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity a = fin(i);
            String shown = solve(a, i, VALUES);
            // The free-end screen is solved too, but only its buttons are checked here; its heat
            // is tested above.
            if (i > 0) {
                assertEquals(a.getString(R.string.Pro_version), shown);
            }
            for (int b : new int[] {R.id.layer1heat_temps, R.id.temps_plot}) {
                ShadowToast.reset();
                a.findViewById(b).performClick();
                assertEquals("Available in Pro version only", ShadowToast.getTextOfLatestToast());
                // Null means the click started no activity, so the gate blocks navigation as well
                // as showing the toast.
                assertNull(shadowOf(a).getNextStartedActivity());
            }
        }
    }

    @Test
    public void solveWaitsForEveryFieldAndClearEmpties() {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity a = fin(i);
            int[] ids = fields(i);
            for (int empty = 0; empty < ids.length; empty++) {
                // copyOf trims VALUES to eight entries on the first two screens, so values and ids
                // line up one to one.
                String[] values = java.util.Arrays.copyOf(VALUES, ids.length);
                values[empty] = "";
                type(a, ids, values);
                assertFalse(SCREENS[i].getSimpleName() + " field " + empty, enabled(a, SOLVES[i]));
                type(a, new int[] {ids[empty]}, "-"); // a lone sign is no number yet
                assertFalse(SCREENS[i].getSimpleName() + " field " + empty + " '-'", enabled(a, SOLVES[i]));
            }
            type(a, ids, VALUES);
            assertTrue(enabled(a, SOLVES[i]));
            // Clear after a full valid input must empty every field, including the end temperature
            // on the third screen, and disable solve again.
            a.findViewById(R.id.clear).performClick();
            for (int f : ids) {
                assertEquals("", text(a, f));
            }
            assertFalse(enabled(a, SOLVES[i]));
        }
    }

    @Test
    public void freeEndTemperaturesBelowAbsoluteZeroShowTheirStrings() {
        Activity a = fin(0);
        // Cloning keeps the shared VALUES intact. The base and fluid temperatures are then set
        // below absolute zero one at a time, each expecting its own message.
        String[] values = VALUES.clone();
        values[0] = "-300";
        assertEquals(a.getString(R.string.Tempb_less_abs_zero), solve(a, 0, values));
        values[0] = "100";
        values[1] = "-300";
        assertEquals(a.getString(R.string.Tempf_less_abs_zero), solve(a, 0, values));
    }
}
