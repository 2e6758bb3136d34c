/*
 * Robolectric tests for the nine conduction calculators, which are reached from desire_geom
 * through one chooser per geometry. Parallel tables indexed [geometry][layers - 1] give each
 * calculator's chooser button, class, solve and result ids, its input fields in layout order, and
 * one valid input set. With these tables, open and solve can drive any calculator from two
 * indices. The tests check the computed heat, the temperatures and plot screens of the one-layer
 * walls, button gating, the Pro-only screens, and each calculator's own input checks.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Conduction through plane, cylindrical and spherical walls (issue #4). */
@RunWith(RobolectricTestRunner.class)
public class ConductionTest {

    /**
     * Compared directly with the toast text. The fifth calculator's result is compared with the
     * Pro_version string resource instead.
     */
    private static final String PRO = "Available in Pro version only";
    /**
     * All nine calculators use these same ids for their temperatures and plot buttons.
     */
    private static final int TEMPS = R.id.layer1heat_temps, PLOT = R.id.temps_plot;

    // [geometry][layers - 1]: desire_geom button, chooser, chooser button, calculator.
    private static final int[] GEOM = {R.id.planebut, R.id.cylinderbut, R.id.spherebut};
    private static final Class<?>[] CHOOSER = {second.class, cylinder_layers.class, sphere_layers.class};
    /**
     * Each chooser has its own button ids. The plane chooser is second, whose buttons open third,
     * fourth and fifth.
     */
    private static final int[][] LAYER = {{R.id.butlayer1, R.id.butlayer2, R.id.butlayer3},
            {R.id.butcyl1, R.id.butcyl2, R.id.butcyl3}, {R.id.butsphere1, R.id.butsphere2, R.id.butsphere3}};
    private static final Class<?>[][] CALC = {{third.class, fourth.class, fifth.class},
            {cyl_1plane.class, cyl_2planes.class, cyl_3planes.class},
            {sphere_1plane.class, sphere_2planes.class, sphere_3planes.class}};
    /**
     * The three plane calculators share one solve id but write to different result ids.
     */
    private static final int[][] SOLVE = {{R.id.layer3solve, R.id.layer3solve, R.id.layer3solve},
            {R.id.c1pcyl3solve, R.id.c2pcyl3solve, R.id.c3pcyl3solve},
            {R.id.s1psphere3solve, R.id.s2psphere3solve, R.id.s3psphere3solve}};
    private static final int[][] RESULT = {{R.id.layer1heat, R.id.layer2heat, R.id.layer3heat},
            {R.id.c1pcyl3heat, R.id.c2pcyl3heat, R.id.c3pcyl3heat},
            {R.id.s1psphere3heat, R.id.s2psphere3heat, R.id.s3psphere3heat}};
    // The fields in the order the layouts show them.
    private static final int[][][] FIELDS = {
            {{R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width},
             {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width,
              R.id.layer2lambda, R.id.layer2width},
             {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width,
              R.id.layer2lambda, R.id.layer2width, R.id.layer3lambda, R.id.layer3width}},
            {{R.id.c1phightempi, R.id.c1plowtempo, R.id.c1pcyl1lambda, R.id.c1pintdiam1, R.id.c1pextdiam1},
             {R.id.c2phightempi, R.id.c2plowtempo, R.id.c2pintdiam1, R.id.c2pcyl1lambda,
              R.id.c2pintdiam2, R.id.c2pextdiam2, R.id.c2pcyl2lambda},
             {R.id.c3phightempi, R.id.c3plowtempo, R.id.c3pintdiam1, R.id.c3pcyl1lambda,
              R.id.c3pintdiam2, R.id.c3pcyl2lambda, R.id.c3pintdiam3, R.id.c3pextdiam3, R.id.c3pcyl3lambda}},
            {{R.id.s1phightempi, R.id.s1plowtempo, R.id.s1pintdiam1, R.id.s1pextdiam1, R.id.s1psphere1lambda},
             {R.id.s2phightempi, R.id.s2plowtempo, R.id.s2pintdiam1, R.id.s2psphere1lambda,
              R.id.s2pintdiam2, R.id.s2pextdiam2, R.id.s2psphere2lambda},
             {R.id.s3phightempi, R.id.s3plowtempo, R.id.s3pintdiam1, R.id.s3psphere1lambda,
              R.id.s3pintdiam2, R.id.s3psphere2lambda, R.id.s3pintdiam3, R.id.s3pextdiam3, R.id.s3psphere3lambda}}};
    // Sensible inputs, in the same order as FIELDS.
    private static final String[][][] INPUT = {
            {{"100", "20", "0.5", "0.1"}, {"100", "20", "1", "0.2", "0.5", "0.1"},
             {"100", "20", "1", "0.1", "0.5", "0.2", "0.25", "0.05"}},
            {{"100", "20", "1", "0.1", "0.2"}, {"100", "20", "0.1", "1", "0.2", "0.4", "4"},
             {"100", "20", "0.1", "1", "0.2", "2", "0.4", "0.8", "4"}},
            {{"100", "20", "0.1", "0.2", "1"}, {"100", "0", "0.1", "1", "0.2", "0.3", "2"},
             {"100", "0", "1", "1", "2", "2", "3", "4", "3"}}};

    /** Opens a calculator the way the app does: desire_geom, then the geometry's chooser. */
    private static Activity open(int g, int n) {
        // Starts at desire_geom rather than the home screen;
        // conductionChoosersReachTheNineCalculators covers the step from MainActivity.
        Activity chooser = follow(start(desire_geom.class), GEOM[g], CHOOSER[g].asSubclass(Activity.class));
        return follow(chooser, LAYER[g][n], CALC[g][n].asSubclass(Activity.class));
    }

    /** Types the values, presses solve and returns the result text. */
    private static String solve(Activity a, int g, int n, String... values) {
        // values must line up with FIELDS[g][n]. For the two- and three-layer cylinders and
        // spheres, those fields list only the boundary radii. The worked values below confirm that
        // the second layer's inner value also serves as the first layer's outer one.
        type(a, FIELDS[g][n], values);
        shadowOf(a).setCurrentFocus(a.findViewById(FIELDS[g][n][0])); // the shadow's getCurrentFocus ignores requestFocus
        a.findViewById(SOLVE[g][n]).performClick();
        // Returns whatever the result view shows, so numbers, check messages and the Pro text are
        // all compared as strings.
        return text(a, RESULT[g][n]);
    }

    private static void assertRestores(Activity a) {
        // The restore button must set RESULT_OK and finish the screen, which returns to the
        // calculator that opened it.
        a.findViewById(R.id.restore).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    /** Asserts the chart's profile end points and its left and x axis ranges. */
    private static void assertChart(Activity a, int chartId, int entries, float x0, float y0, float x1, float y1,
                                    float yMin, float yMax, float xMin, float xMax) {
        // Data set 0 is the temperature profile. The other two sets are only counted, apart from
        // the label of set 1.
        LineChart chart = a.findViewById(chartId);
        ILineDataSet profile = chart.getData().getDataSetByIndex(0);
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(entries, profile.getEntryCount());
        assertEquals(x0, profile.getEntryForIndex(0).getX(), 1e-4);
        assertEquals(y0, profile.getEntryForIndex(0).getY(), 1e-3);
        assertEquals(x1, profile.getEntryForIndex(entries - 1).getX(), 1e-4);
        assertEquals(y1, profile.getEntryForIndex(entries - 1).getY(), 1e-2);
        assertEquals(yMin, chart.getAxisLeft().getAxisMinimum(), 1e-3);
        assertEquals(yMax, chart.getAxisLeft().getAxisMaximum(), 1e-3);
        assertEquals(xMin, chart.getXAxis().getAxisMinimum(), 1e-4);
        assertEquals(xMax, chart.getXAxis().getAxisMaximum(), 1e-4);
        // Concatenation prints the float y0, so 100f gives the label "θ₁ = 100.0".
        assertEquals("θ₁ = " + y0, chart.getData().getDataSetByIndex(1).getLabel());
    }

    @Test
    public void conductionChoosersReachTheNineCalculators() {
        // Walks the full path: home, desire_geom, each geometry's chooser, then each of its three
        // layer buttons. One chooser instance is reused for all three buttons.
        Activity geom = follow(start(MainActivity.class), R.id.conductionbut, desire_geom.class);
        for (int g = 0; g < 3; g++) {
            Activity chooser = follow(geom, GEOM[g], CHOOSER[g].asSubclass(Activity.class));
            for (int n = 0; n < 3; n++) {
                follow(chooser, LAYER[g][n], CALC[g][n].asSubclass(Activity.class));
            }
        }
    }

    @Test
    public void thirdGivesFluxAndOpensTempsAndPlot() {
        Activity a = open(0, 0);
        // The plot button waits for the two temperatures and the width (commit 692d7f6).
        type(a, FIELDS[0][0], "100", "20", "0.5", "");
        assertFalse(enabled(a, PLOT));
        // With only the conductivity empty, the plot is enabled because it does not need it, while
        // solve and the temperatures still wait for it.
        type(a, FIELDS[0][0], "100", "20", "", "0.1");
        assertTrue(enabled(a, PLOT));
        assertFalse(enabled(a, SOLVE[0][0]) || enabled(a, TEMPS));

        // 0.5 · (100 − 20) / 0.1 = 400 W/m², shown with four significant digits as "400.0".
        assertEquals("400.0  W/m²", solve(a, 0, 0, INPUT[0][0]));
        // The temperatures button opens third_temps from the filled fields; θ₂ shows as "20.00",
        // again with four significant digits.
        Activity temps = follow(a, TEMPS, third_temps.class);
        assertEquals("θ₁ = 100.0  °C", text(temps, R.id.data1));
        assertEquals("θ₂ = 20.00  °C", text(temps, R.id.data2));
        assertRestores(temps);

        Activity plot = follow(a, PLOT, third_tempplot.class);
        // A straight line from (0, 100) to (L, 20); y padded by 80/5, x by L/10.
        assertChart(plot, R.id.third_plot, 2, 0f, 100f, 0.1f, 20f, 4f, 116f, -0.01f, 0.11f);
        assertRestores(plot);
    }

    @Test
    public void fourthGivesTwoLayerFluxAndFifthShowsPro() {
        // 80 / (0.2/1 + 0.1/0.5) = 80 / 0.4 = 200 W/m².
        assertEquals("200.0  W/m²", solve(open(0, 1), 0, 1, INPUT[0][1]));
        Activity fifth = open(0, 2);
        // The three-layer plane calculator answers every valid input with the Pro_version text
        // instead of a number.
        assertEquals(fifth.getString(R.string.Pro_version), solve(fifth, 0, 2, INPUT[0][2]));
    }

    @Test
    public void cylinderWallsGiveHeatPerLengthAndOneLayerOpensTempsAndPlot() {
        Activity a = open(1, 0);
        // 2π · 1 · 80 / ln(0.2/0.1) = 502.7 / 0.693 = 725.2 W per metre of length.
        assertEquals("725.2  W/m", solve(a, 1, 0, INPUT[1][0]));
        Activity temps = follow(a, TEMPS, cyl_1plane_alltemps.class);
        assertEquals("θ₁ = 100.0  °C", text(temps, R.id.data1));
        assertEquals("θ₂ = 20.00  °C", text(temps, R.id.data2));
        assertRestores(temps);
        Activity plot = follow(a, PLOT, cyl_1plane_tempplot.class);
        // 81 points of the log profile from (r1, 100) to (r2, 20); x padded by (r2 - r1)/10.
        assertChart(plot, R.id.cond_cyl_1layer_plot, 81, 0.1f, 100f, 0.2f, 20f, 4f, 116f, 0.09f, 0.21f);
        assertRestores(plot);

        // 80 / (ln2/(2π·1) + ln2/(2π·4)) = 580.1; three layers doubling r, k 1, 2, 4: 80 / (1.75·ln2/(2π)) = 414.4.
        assertEquals("580.1  W/m", solve(open(1, 1), 1, 1, INPUT[1][1]));
        assertEquals("414.4  W/m", solve(open(1, 2), 1, 2, INPUT[1][2]));
    }

    @Test
    public void sphereWallsGiveHeatAndOneLayerOpensTempsAndPlot() {
        Activity a = open(2, 0);
        // 4π · 1 · 80 / (1/0.1 − 1/0.2) = 1005.3 / 5 = 201.1 W.
        assertEquals("201.1  W", solve(a, 2, 0, INPUT[2][0]));
        Activity temps = follow(a, TEMPS, sphere_1plane_alltemps.class);
        assertEquals("θ₁ = 100.0  °C", text(temps, R.id.data1));
        assertEquals("θ₂ = 20.00  °C", text(temps, R.id.data2));
        assertRestores(temps);
        Activity plot = follow(a, PLOT, sphere_1plane_tempplot.class);
        // The sphere uses the same radii and temperatures as the cylinder, so the same 81 points,
        // end values and padded axes are expected.
        assertChart(plot, R.id.cond_sphere_1layer_plot, 81, 0.1f, 100f, 0.2f, 20f, 4f, 116f, 0.09f, 0.21f);
        assertRestores(plot);

        // 100 / ((10 - 5)/(4π·1) + (5 - 10/3)/(4π·2)) = 215.4;
        // 100 / ((1 - 1/2)/(4π·1) + (1/2 - 1/3)/(4π·2) + (1/3 - 1/4)/(4π·3)) = 2056.3.
        assertEquals("215.4  W", solve(open(2, 1), 2, 1, INPUT[2][1]));
        // 2056.3 is shown as "2056", since four significant digits leave no room for decimals.
        assertEquals("2056  W", solve(open(2, 2), 2, 2, INPUT[2][2]));
    }

    @Test
    public void everyCalculatorGatesItsButtonsClearsAndShowsProToasts() {
        for (int g = 0; g < 3; g++) {
            for (int n = 0; n < 3; n++) {
                // Each calculator is opened fresh and must start with solve, temperatures and plot
                // all disabled.
                Activity a = open(g, n);
                int[] ids = FIELDS[g][n], buttons = {SOLVE[g][n], TEMPS, PLOT};
                String name = a.getClass().getSimpleName();
                for (int b : buttons) {
                    assertFalse(name, enabled(a, b));
                }
                for (int f = 0; f < ids.length; f++) {
                    // Refilling every field first means only field f is blank, so the check proves
                    // that each single field on its own blocks solve.
                    type(a, ids, INPUT[g][n]);
                    type(a, new int[] {ids[f]}, "");
                    assertFalse(name + " field " + f, enabled(a, SOLVE[g][n]));
                    type(a, new int[] {ids[f]}, "."); // a lone point is no number yet
                    assertFalse(name + " field " + f + " '.'", enabled(a, SOLVE[g][n]));
                }
                type(a, ids, INPUT[g][n]);
                for (int b : buttons) {
                    assertTrue(name, enabled(a, b));
                }
                // Only the one-layer calculators open real temperatures and plot screens. The
                // others show the Pro toast and start nothing, which a null from
                // getNextStartedActivity confirms.
                if (n > 0) { // the Pro-only temperatures and plot
                    for (int b : new int[] {TEMPS, PLOT}) {
                        // Reset before each click, so getTextOfLatestToast can only report the
                        // toast from this click.
                        ShadowToast.reset();
                        a.findViewById(b).performClick();
                        assertEquals(name, PRO, ShadowToast.getTextOfLatestToast());
                        assertEquals(name, null, shadowOf(a).getNextStartedActivity());
                    }
                }
                // Clear must empty every field and turn all three buttons off again.
                a.findViewById(R.id.clear).performClick();
                for (int id : ids) {
                    assertEquals(name, "", text(a, id));
                }
                for (int b : buttons) {
                    assertFalse(name, enabled(a, b));
                }
            }
        }
    }

    @Test
    public void calculatorsShowTheirOwnChecks() {
        // {geometry, layers - 1, field, value, expected string}
        Object[][] cases = {
                {1, 0, 4, "0.05", R.string.r_ext_less_r_int},
                {1, 1, 2, "0.3", R.string.r_int2_less_r_int1}, {1, 1, 5, "0.15", R.string.r_ext2_less_r_int2},
                {1, 2, 2, "0.3", R.string.r_int2_less_r_int1}, {1, 2, 6, "0.15", R.string.r_int3_less_r_int2},
                {1, 2, 7, "0.3", R.string.r_ext3_less_r_int3},
                {2, 0, 3, "0.05", R.string.r_ext_less_r_int},
                {2, 1, 2, "0.3", R.string.r_int2_less_r_int1}, {2, 1, 5, "0.15", R.string.r_ext2_less_r_int2},
                {2, 2, 2, "2.5", R.string.r_int2_less_r_int1}, {2, 2, 6, "1.5", R.string.r_int3_less_r_int2},
                {2, 2, 7, "2.5", R.string.r_ext3_less_r_int3},
                {0, 1, 4, "1", R.string.k1k2}, {1, 1, 6, "1", R.string.k1k2}, {1, 2, 5, "1", R.string.k1k2},
                {1, 2, 8, "2", R.string.k1k2}, {2, 1, 6, "1", R.string.k1k2}, {2, 2, 5, "1", R.string.k1k2},
                {2, 2, 8, "2", R.string.k1k2},
                {0, 2, 0, "-300", R.string.Pro_version}};
        // First pass: in every calculator except fifth, a temperature of −300, below absolute
        // zero, must give the message for that field. The same activity serves both fields, but
        // solve retypes all values, so only one temperature is wrong at a time.
        for (int g = 0; g < 3; g++) {
            for (int n = 0; n < 3; n++) {
                if (g == 0 && n == 2) {
                    continue; // fifth shows Pro_version for every input, checked in the cases above
                }
                Activity a = open(g, n);
                for (int f = 0; f < 2; f++) {
                    String[] values = INPUT[g][n].clone();
                    values[f] = "-300";
                    assertEquals(a.getString(f == 0 ? R.string.Temp1_less_abs_zero : R.string.Temp2_less_abs_zero),
                            solve(a, g, n, values));
                }
            }
        }
        // Second pass over cases: each one replaces one valid input with a bad one in a newly
        // opened calculator. Radius cases put an inner value above the next boundary, or an outer
        // value below its own inner one; for example, cylinder field 4 goes from 0.2 to 0.05,
        // under 0.1. The k1k2 cases make two adjacent conductivities equal; for example, sphere
        // field 8 goes from 3 to 2, matching layer two. The last case checks that fifth answers
        // Pro_version even for −300.
        for (Object[] c : cases) {
            int g = (Integer) c[0], n = (Integer) c[1];
            String[] values = INPUT[g][n].clone();
            values[(Integer) c[2]] = (String) c[3];
            Activity a = open(g, n);
            assertEquals(a.getClass().getSimpleName() + " " + c[3], a.getString((Integer) c[4]), solve(a, g, n, values));
        }

        // A temperature below absolute zero reaches third's temperatures screen as its own message.
        Activity third = open(0, 0);
        // No solve press is needed: third_temps opens straight from the typed fields, and each of
        // the two values gets its own theta message.
        type(third, FIELDS[0][0], "-300", "-280", "0.5", "0.1");
        Activity temps = follow(third, TEMPS, third_temps.class);
        assertEquals(temps.getString(R.string.theta1_less_abs_zero), text(temps, R.id.data1));
        assertEquals(temps.getString(R.string.theta2_less_abs_zero), text(temps, R.id.data2));
    }
}
