/*
 * Robolectric tests for the nine calculators that add inner-side convection to conduction through
 * plane, cylindrical and spherical walls. Parallel tables, indexed by geometry and layer count,
 * hold the chooser classes, the button ids, each calculator's input fields with the convection
 * coefficient last, and one valid input set. calc and solve use these tables to open and drive any
 * calculator. The tests check the path from desire_geom_conv_single_cond, the heat through one-
 * and two-layer walls, the one-layer temperatures and plot screens, the Pro-only screens, button
 * gating and clearing, and each calculator's input checks.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Convection on the inner side with conduction through plane, cylindrical and spherical walls. */
@RunWith(RobolectricTestRunner.class)
public class ConvectionConductionTest {

    /**
     * Compared with the toast text as a literal; the results use the Pro_version resource instead.
     */
    private static final String PRO = "Available in Pro version only";

    // Geometry choosers, their buttons in desire_geom_conv_single_cond and their layer buttons.
    private static final Class<?>[] CHOOSERS = {plane_layers_single_cond.class, cylinder_layers_single_cond.class, sphere_layers_single_cond.class};
    private static final int[] GEOM_BUTTONS = {R.id.planebut_conv_single_cond, R.id.cylinderbut_conv_single_cond, R.id.spherebut_conv_single_cond};
    private static final int[][] LAYER_BUTTONS = {
            {R.id.butlayer1_convection, R.id.butlayer2_convection, R.id.butlayer3_convection},
            {R.id.butcyl1_convection, R.id.butcyl2_convection, R.id.butcyl3_convection},
            {R.id.butsphere1_convection, R.id.butsphere2_convection, R.id.butsphere3_convection}};
    private static final Class<?>[][] CALCS = {
            {plan_1plane_single_cond.class, plan_2planes_single_cond.class, plan_3planes_single_cond.class},
            {cyl_1plane_single_cond.class, cyl_2planes_single_cond.class, cyl_3planes_single_cond.class},
            {sphere_1plane_single_cond.class, sphere_2planes_single_cond.class, sphere_3planes_single_cond.class}};
    /**
     * Solve and result ids depend only on the geometry. All three layer counts of a geometry share
     * them, just as they share the c3p and s3p field ids.
     */
    private static final int[] SOLVE = {R.id.layer3solve, R.id.c3pcyl3solve, R.id.s3psphere3solve};
    private static final int[] RESULT = {R.id.layer3heat, R.id.c3pcyl3heat, R.id.s3psphere3heat};
    // Fields in the order each calculator reads them.
    private static final int[][][] FIELDS = {
            {{R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width, R.id.convectionin},
             {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width, R.id.layer2lambda, R.id.layer2width, R.id.convectionin},
             {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width, R.id.layer2lambda, R.id.layer2width,
              R.id.layer3lambda, R.id.layer3width, R.id.convectionin}},
            {{R.id.c3phightempi, R.id.c3plowtempo, R.id.c3pintdiam1, R.id.c3pextdiam1, R.id.c3pcyl1lambda, R.id.convectionin},
             {R.id.c3phightempi, R.id.c3plowtempo, R.id.c3pintdiam1, R.id.c3pcyl1lambda, R.id.c3pintdiam2, R.id.c3pextdiam2,
              R.id.c3pcyl2lambda, R.id.convectionin},
             {R.id.c3phightempi, R.id.c3plowtempo, R.id.c3pintdiam1, R.id.c3pcyl1lambda, R.id.c3pintdiam2, R.id.c3pcyl2lambda,
              R.id.c3pintdiam3, R.id.c3pextdiam3, R.id.c3pcyl3lambda, R.id.convectionin}},
            {{R.id.s3phightempi, R.id.s3plowtempo, R.id.s3pintdiam1, R.id.s3pextdiam1, R.id.s3psphere1lambda, R.id.convectionin},
             {R.id.s3phightempi, R.id.s3plowtempo, R.id.s3pintdiam1, R.id.s3psphere1lambda, R.id.s3pintdiam2, R.id.s3pextdiam2,
              R.id.s3psphere2lambda, R.id.convectionin},
             {R.id.s3phightempi, R.id.s3plowtempo, R.id.s3pintdiam1, R.id.s3psphere1lambda, R.id.s3pintdiam2, R.id.s3psphere2lambda,
              R.id.s3pintdiam3, R.id.s3pextdiam3, R.id.s3psphere3lambda, R.id.convectionin}}};
    // Valid inputs per calculator, in field order.
    private static final String[][][] INPUTS = {
            {{"20", "0", "1", "0.2", "10"},
             {"100", "20", "1", "0.1", "0.5", "0.2", "10"},
             {"100", "20", "1", "0.1", "0.5", "0.1", "0.2", "0.1", "10"}},
            {{"100", "20", "0.1", "0.2", "1", "10"},
             {"100", "20", "0.1", "1", "0.2", "0.4", "2", "10"},
             {"100", "20", "0.1", "1", "0.2", "2", "0.3", "0.4", "3", "10"}},
            {{"100", "20", "0.1", "0.2", "1", "10"},
             {"100", "0", "0.1", "1", "0.2", "0.3", "2", "10"},
             {"100", "20", "0.1", "1", "0.2", "2", "0.3", "0.4", "3", "10"}}};

    /** Reaches calculator [g][n] from its geometry chooser's button. */
    @SuppressWarnings("unchecked")
    private static Activity calc(int g, int n) {
        // Starts the chooser directly, since choosersLeadToEveryCalculator covers the way in from
        // desire_geom_conv_single_cond. The casts are unchecked because the tables hold Class<?>.
        Activity chooser = start((Class<? extends Activity>) CHOOSERS[g]);
        return follow(chooser, LAYER_BUTTONS[g][n], (Class<? extends Activity>) CALCS[g][n]);
    }

    /** Fills the calculator with the values and presses solve. */
    private static String solve(Activity a, int g, int n, String... values) {
        // values must follow FIELDS[g][n]. The convection coefficient always comes last. The
        // one-layer cylinder and sphere list both radii before the conductivity, while the larger
        // calculators alternate radii and conductivities.
        type(a, FIELDS[g][n], values);
        shadowOf(a).setCurrentFocus(a.findViewById(FIELDS[g][n][0])); // ShadowActivity keeps its own focus
        a.findViewById(SOLVE[g]).performClick();
        // Returns the result text whatever it holds: a heat value, a check message or the Pro
        // text.
        return text(a, RESULT[g]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void choosersLeadToEveryCalculator() {
        for (int g = 0; g < 3; g++) {
            // A new desire_geom_conv_single_cond is started for each geometry; the chooser it
            // opens is reused for all three layer buttons.
            Activity chooser = follow(start(desire_geom_conv_single_cond.class), GEOM_BUTTONS[g],
                    (Class<? extends Activity>) CHOOSERS[g]);
            for (int n = 0; n < 3; n++) {
                follow(chooser, LAYER_BUTTONS[g][n], (Class<? extends Activity>) CALCS[g][n]);
            }
        }
    }

    @Test
    public void oneAndTwoLayerCalculatorsGiveTheHeatAndThreeLayersArePro() {
        // By hand: plane 100-20 over 0.1 + 0.1 + 0.4 = 133.3; cylinder 80 over
        // 1/(2π·0.1·10) + ln2/(2π) + ln2/(4π) = 0.3246 gives 246.4; sphere 100 over
        // 0.7958 + 0.3979 + 0.0663 = 1.2600 gives 79.37.
        String[][] expected = {
                {"66.67  W/m²", "133.3  W/m²"},
                {"296.9  W/m", "246.4  W/m"},
                {"67.02  W", "79.37  W"}};
        // The one-layer values, traced: plane 20 / (1/10 + 0.2/1) = 66.67; cylinder 80 /
        // (1/(2π·0.1·10) + ln2/(2π·1)) = 80 / 0.2695 = 296.9; sphere 80 / (1/(4π·0.1²·10) +
        // 5/(4π·1)) = 80 / 1.1937 = 67.02.
        String pro = string(R.string.Pro_version);
        for (int g = 0; g < 3; g++) {
            for (int n = 0; n < 3; n++) {
                String shown = solve(calc(g, n), g, n, INPUTS[g][n]);
                // n < 2 expects the numeric answer; the three-layer calculators answer a valid
                // input with Pro_version.
                assertEquals(CALCS[g][n].getSimpleName(), n < 2 ? expected[g][n] : pro, shown);
            }
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void oneLayerCalculatorsOpenTemperaturesAndPlotAndRestore() {
        Class<?>[] temps = {plan_1plane_single_cond_alltemps.class, cyl_1plane_single_cond_alltemps.class, sphere_1plane_single_cond_alltemps.class};
        Class<?>[] plots = {plan_1plane_single_cond_tempplot.class, cyl_1plane_single_cond_tempplot.class, sphere_1plane_single_cond_tempplot.class};
        int[] charts = {R.id.plan_1plane_single_cond_plot, R.id.single_conv_cyl_1layer_plot, R.id.single_conv_sphere_1layer_plot};
        // The plane uses its own input, 100 to 20 °C with h 10, so q = 80 / (1/10 + 0.1/1) = 400
        // and the drop to the wall is 40. The other geometries reuse INPUTS.
        String[][] in = {{"100", "20", "1", "0.1", "10"}, INPUTS[1][0], INPUTS[2][0]};
        // Inner wall: plane 100 - 400/10; cylinder 100 - 80·0.1592/0.2695; sphere 100 - 80·0.7958/1.1937.
        String[] wall = {"θ₃ = 60.00  °C", "θ₃ = 52.75  °C", "θ₃ = 46.67  °C"};
        float[] wallValue = {60f, 52.75f, 46.67f};
        for (int g = 0; g < 3; g++) {
            Activity a = calc(g, 0);
            // Only the fields are filled and solve is never pressed; the temperatures and plot
            // screens open straight from the typed values.
            type(a, FIELDS[g][0], in[g]);
            Activity t = follow(a, R.id.layer1heat_temps, (Class<? extends Activity>) temps[g]);
            assertEquals("θ₁ = 100.0  °C", text(t, R.id.data1));
            assertEquals("θ₂ = 20.00  °C", text(t, R.id.data3));
            // The layout puts the inner wall θ₃ in data2 and the outer θ₂ in data3.
            assertEquals(wall[g], text(t, R.id.data2));
            assertRestores(t);

            Activity p = follow(a, R.id.temps_plot, (Class<? extends Activity>) plots[g]);
            LineData data = ((LineChart) p.findViewById(charts[g])).getData();
            // There are five data sets. The first entries of sets 2, 3 and 4 are θ₁, the wall
            // value and θ₂; the wall value is checked within 0.01, and sets 0 and 1 are not
            // checked here.
            assertEquals(5, data.getDataSetCount());
            assertEquals(100f, data.getDataSetByIndex(2).getEntryForIndex(0).getY(), 1e-3);
            assertEquals(wallValue[g], data.getDataSetByIndex(3).getEntryForIndex(0).getY(), 0.01);
            assertEquals(20f, data.getDataSetByIndex(4).getEntryForIndex(0).getY(), 1e-3);
            assertRestores(p);
        }
    }

    private static void assertRestores(Activity screen) {
        // Restore must set RESULT_OK and finish the screen that was opened.
        screen.findViewById(R.id.restore).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void twoAndThreeLayerTemperaturesAndPlotArePro() {
        for (int g = 0; g < 3; g++) {
            for (int n = 1; n < 3; n++) {
                // Every input is valid, so both buttons are enabled, yet each click must do
                // nothing but show the Pro toast.
                Activity a = calc(g, n);
                type(a, FIELDS[g][n], INPUTS[g][n]);
                for (int button : new int[] {R.id.layer1heat_temps, R.id.temps_plot}) {
                    // Reset before each click, so the latest toast belongs to this click; a null
                    // next Intent shows that nothing was started.
                    ShadowToast.reset();
                    a.findViewById(button).performClick();
                    assertEquals(PRO, ShadowToast.getTextOfLatestToast());
                    assertNull(shadowOf(a).getNextStartedActivity());
                }
            }
        }
    }

    @Test
    public void buttonsWaitForEveryFieldAndClearEmptiesThem() {
        // One array reused across geometries: its solve slot is set for each geometry, and the
        // other two ids are the same everywhere.
        int[] actions = new int[3];
        for (int g = 0; g < 3; g++) {
            actions[0] = SOLVE[g];
            actions[1] = R.id.layer1heat_temps;
            actions[2] = R.id.temps_plot;
            for (int n = 0; n < 3; n++) {
                Activity a = calc(g, n);
                int[] f = FIELDS[g][n];
                for (int b : actions) assertFalse(enabled(a, b));
                for (int empty = 0; empty < f.length; empty++) {
                    // Each pass refills every field and then blanks one, so a blocked button
                    // proves that solve, temperatures and plot each require this field on its own.
                    type(a, f, INPUTS[g][n]);
                    type(a, new int[] {f[empty]}, "");
                    for (int b : actions) assertFalse(CALCS[g][n].getSimpleName() + " field " + empty, enabled(a, b));
                    type(a, new int[] {f[empty]}, "-"); // a lone sign is no number yet
                    for (int b : actions) assertFalse(CALCS[g][n].getSimpleName() + " field " + empty + " '-'", enabled(a, b));
                }
                type(a, f, INPUTS[g][n]);
                for (int b : actions) assertTrue(enabled(a, b));
                // Clear must empty every field and disable all three buttons again.
                a.findViewById(R.id.clear).performClick();
                for (int id : f) assertEquals("", text(a, id));
                for (int b : actions) assertFalse(enabled(a, b));
            }
        }
    }

    @Test
    public void calculatorChecksShowTheirMessages() {
        // Each solve call opens a new calculator, so no case sees values left over from another.
        String t1 = string(R.string.Temp1_less_abs_zero), t2 = string(R.string.Temp2_less_abs_zero);
        // Plane: both temperatures, then equal conductivities on two layers.
        assertEquals(t1, solve(calc(0, 0), 0, 0, "-300", "0", "1", "0.2", "10"));
        assertEquals(t2, solve(calc(0, 0), 0, 0, "20", "-300", "1", "0.2", "10"));
        assertEquals(t1, solve(calc(0, 1), 0, 1, "-300", "20", "1", "0.1", "0.5", "0.2", "10"));
        assertEquals(t2, solve(calc(0, 1), 0, 1, "100", "-300", "1", "0.1", "0.5", "0.2", "10"));
        // Layer two's conductivity set to 1 equals layer one's, which brings up the k1k2 message.
        assertEquals(string(R.string.k1k2), solve(calc(0, 1), 0, 1, "100", "20", "1", "0.1", "1", "0.2", "10"));
        // Cylinder and sphere share the field order and the checks.
        for (int g = 1; g < 3; g++) {
            assertEquals(t1, solve(calc(g, 0), g, 0, "-300", "20", "0.1", "0.2", "1", "10"));
            assertEquals(t2, solve(calc(g, 0), g, 0, "100", "-300", "0.1", "0.2", "1", "10"));
            // Equal inner and outer radii, 0.2 and 0.2, already count as an outer radius that is
            // not larger than the inner one.
            assertEquals(string(R.string.r_ext_less_r_int), solve(calc(g, 0), g, 0, "100", "20", "0.2", "0.2", "1", "10"));
            assertEquals(t1, solve(calc(g, 1), g, 1, "-300", "20", "0.1", "1", "0.2", "0.4", "2", "10"));
            assertEquals(t2, solve(calc(g, 1), g, 1, "100", "-300", "0.1", "1", "0.2", "0.4", "2", "10"));
            // The first inner radius, 0.3, lies above the second, 0.2.
            assertEquals(string(R.string.r_int2_less_r_int1), solve(calc(g, 1), g, 1, "100", "20", "0.3", "1", "0.2", "0.4", "2", "10"));
            // Layer two's outer radius equals its inner radius, 0.4 and 0.4.
            assertEquals(string(R.string.r_ext2_less_r_int2), solve(calc(g, 1), g, 1, "100", "20", "0.1", "1", "0.4", "0.4", "2", "10"));
            // Conductivities of 2 and 2 on adjacent layers bring up k1k2.
            assertEquals(string(R.string.k1k2), solve(calc(g, 1), g, 1, "100", "20", "0.1", "2", "0.2", "0.4", "2", "10"));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void temperatureScreensFlagBelowAbsoluteZero() {
        Class<?>[] temps = {plan_1plane_single_cond_alltemps.class, cyl_1plane_single_cond_alltemps.class, sphere_1plane_single_cond_alltemps.class};
        for (int g = 0; g < 3; g++) {
            Activity a = calc(g, 0);
            type(a, FIELDS[g][0], INPUTS[g][0]);
            // Overwrites only the two temperatures after a valid fill, then opens the temperatures
            // screen without solving.
            type(a, new int[] {FIELDS[g][0][0], FIELDS[g][0][1]}, "-300", "-400");
            Activity t = follow(a, R.id.layer1heat_temps, (Class<? extends Activity>) temps[g]);
            assertEquals(string(R.string.theta1_less_abs_zero), text(t, R.id.data1));
            assertEquals(string(R.string.theta2_less_abs_zero), text(t, R.id.data3));
            // The inner wall value in data2 is flagged as well, with its own θ₃ message.
            assertEquals(string(R.string.theta3_less_abs_zero), text(t, R.id.data2));
        }
    }

    private static String string(int id) {
        // Uses the application context, so strings can be read without any activity.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
