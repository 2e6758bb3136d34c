/*
 * Drives the three convection-only calculators (plane, cylinder, sphere) through Robolectric,
 * reaching each from its geometry chooser. The arrays below are parallel and all use the same
 * index i: 0 for the plane, 1 for the cylinder and 2 for the sphere. A new geometry therefore
 * needs an entry at the same position in every array. Each test opens a fresh calculator with
 * calculator(i) and types sample input with the Screens helpers. It then clicks solve through
 * solve(), which sets focus first, and reads the result text or follows the temperature and plot
 * buttons to their screens, which assertRestores checks end with RESULT_OK.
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
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue #7: convection only at plane, cylindrical and spherical surfaces. */
@RunWith(RobolectricTestRunner.class)
public class ConvectionOnlyTest {

    /**
     * Index i of every array here refers to the same geometry, so reordering one array alone makes
     * a test open one screen and check another screen's ids.
     */
    private static final int[] BUTTONS = {R.id.planebut_conv_only, R.id.cylinderbut_conv_only, R.id.spherebut_conv_only};
    private static final Class<?>[] CALCS = {conv_only_plane.class, conv_only_cylinder.class, conv_only_sphere.class};
    private static final Class<?>[] TEMPS = {conv_only_plane_alltemps.class, conv_only_cylinder_alltemps.class,
            conv_only_sphere_alltemps.class};
    private static final Class<?>[] PLOTS = {conv_only_plane_tempplot.class, conv_only_cylinder_tempplot.class,
            conv_only_sphere_tempplot.class};
    private static final int[] CHARTS = {R.id.conv_only_plane_plot, R.id.conv_only_cylinder_plot, R.id.conv_only_sphere_plot};
    /** Fields in order: surface temperature, fluid temperature, then radius and h (h alone on the plane). */
    private static final int[][] FIELDS = {
            {R.id.layer1tempi, R.id.layer1tempo, R.id.convection_plane},
            {R.id.c3phightempi, R.id.c3plowtempo, R.id.c3pintdiam1, R.id.c3pcyl1_conv_only},
            {R.id.s3phightempi, R.id.s3plowtempo, R.id.s1pradius_conv_only, R.id.s3psphere1_conv_only}};
    /**
     * Sample input for each geometry, matching FIELDS position for position. The sphere's fluid
     * temperature is 0, which is what brings out the longer θ₂ formatting checked later.
     */
    private static final String[][] VALUES = {{"100", "20", "10"}, {"100", "20", "0.5", "10"}, {"100", "0", "0.5", "10"}};
    private static final int[] SOLVES = {R.id.layer3solve, R.id.c3pcyl3solve, R.id.s3psphere3solve};
    private static final int[] RESULTS = {R.id.layer1heat, R.id.c3pcyl3heat, R.id.s3psphere3heat};

    /**
     * asSubclass throws ClassCastException if a CALCS entry is not an Activity, so a wrong class
     * fails at the navigation step instead of later.
     */
    private static Activity calculator(int i) {
        return follow(start(desire_geom_conv_only.class), BUTTONS[i], CALCS[i].asSubclass(Activity.class));
    }

    private static void solve(Activity a, int i) {
        shadowOf(a).setCurrentFocus(a.findViewById(FIELDS[i][0])); // the Robolectric shadow ignores requestFocus
        a.findViewById(SOLVES[i]).performClick();
    }

    /**
     * Clicking restore on a temperatures or plot screen must leave RESULT_OK on its shadow and put
     * the activity into finishing.
     */
    private static void assertRestores(Activity a) {
        a.findViewById(R.id.restore).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void chooserOpensEachCalculator() {
        // There is no assertion here, so any failure must come from start or follow inside
        // calculator(i).
        for (int i = 0; i < CALCS.length; i++) {
            calculator(i);
        }
    }

    @Test
    public void calculatorsSolveAndHandOnTemperaturesAndRadius() {
        // Expected heat by hand from VALUES: the plane gives h·Δθ = 10·80 = 800 W/m². The cylinder
        // gives 2πr·h·Δθ = 2π·0.5·10·80 ≈ 2513 W/m, and the sphere gives 4πr²·h·Δθ =
        // 4π·0.25·10·100 ≈ 3142 W.
        String[] heats = {"800.0  W/m²", "2513  W/m", "3142  W"};
        // When θ₂ is 0, as on the sphere, the screen shows it with many more decimals than the 20
        // °C cases.
        String[] theta2 = {"θ₂ = 20.00  °C", "θ₂ = 20.00  °C", "θ₂ = 0.000000000  °C"};
        float[] t2 = {20f, 20f, 0f};
        // Expected x of the two plot points. The cylinder and sphere run from 0 to the entered
        // radius 0.5, while the plane, which has no radius field, runs from -0.5 to 0.
        float[][] xs = {{-0.5f, 0f}, {0f, 0.5f}, {0f, 0.5f}};
        for (int i = 0; i < CALCS.length; i++) {
            Activity a = calculator(i);
            type(a, FIELDS[i], VALUES[i]);
            solve(a, i);
            assertEquals(heats[i], text(a, RESULTS[i]));

            // The temperatures screen is followed from the calculator just solved, so it must show
            // the typed θ₁ = 100 and the fluid temperature as θ₂.
            Activity temps = follow(a, R.id.layer1heat_temps, TEMPS[i].asSubclass(Activity.class));
            assertEquals("θ₁ = 100.0  °C", text(temps, R.id.data1));
            assertEquals(theta2[i], text(temps, R.id.data2));
            assertRestores(temps);

            Activity plot = follow(a, R.id.temps_plot, PLOTS[i].asSubclass(Activity.class));
            LineChart chart = plot.findViewById(CHARTS[i]);
            LineData data = chart.getData();
            // The chart holds three data sets: index 0 is the two-point temperature line, and sets
            // 1 and 2 are checked only for their θ₁ and θ₂ labels.
            assertEquals(3, data.getDataSetCount());
            ILineDataSet line = data.getDataSetByIndex(0);
            assertEquals(2, line.getEntryCount());
            for (int e = 0; e < 2; e++) {
                assertEquals(xs[i][e], line.getEntryForIndex(e).getX(), 1e-6f);
                assertEquals(e == 0 ? 100f : t2[i], line.getEntryForIndex(e).getY(), 1e-6f);
            }
            assertEquals("θ₁ = 100.0", data.getDataSetByIndex(1).getLabel());
            // This label is plain float concatenation, so it reads "θ₂ = 20.0" or "θ₂ = 0.0", not
            // the formatted text of the temperatures screen.
            assertEquals("θ₂ = " + t2[i], data.getDataSetByIndex(2).getLabel());
            // The y axis is padded by a fifth of the temperature span at each end. The plane gives
            // (100 − 20)/5 = 16, so 4 to 116, and the sphere gives (100 − 0)/5 = 20, so −20 to
            // 120.
            float pad = (100f - t2[i]) / 5;
            assertEquals(100f + pad, chart.getAxisLeft().getAxisMaximum(), 1e-4f);
            assertEquals(t2[i] - pad, chart.getAxisLeft().getAxisMinimum(), 1e-4f);
            // The x axis extends 0.05 past each end point, for example −0.55 to 0.05 on the plane.
            assertEquals(xs[i][0] - 0.05f, chart.getXAxis().getAxisMinimum(), 1e-6f);
            assertEquals(xs[i][1] + 0.05f, chart.getXAxis().getAxisMaximum(), 1e-6f);
            assertRestores(plot);
        }
    }

    @Test
    public void buttonsWaitForEveryFieldAndClearEmpties() {
        for (int i = 0; i < CALCS.length; i++) {
            Activity a = calculator(i);
            // The temperatures and plot buttons must be gated exactly like solve.
            int[] buttons = {SOLVES[i], R.id.layer1heat_temps, R.id.temps_plot};
            // Each pass blanks one field while the others stay filled, so every field on its own
            // must keep all three buttons disabled.
            for (int empty = 0; empty < FIELDS[i].length; empty++) {
                String[] values = VALUES[i].clone();
                values[empty] = "";
                type(a, FIELDS[i], values);
                for (int b : buttons) {
                    assertFalse(CALCS[i].getSimpleName() + " field " + empty, enabled(a, b));
                }
                type(a, new int[] {FIELDS[i][empty]}, "."); // a lone point is no number yet
                for (int b : buttons) {
                    assertFalse(CALCS[i].getSimpleName() + " field " + empty + " '.'", enabled(a, b));
                }
            }
            type(a, FIELDS[i], VALUES[i]);
            for (int b : buttons) {
                assertTrue(enabled(a, b));
            }
            // Clear is checked after a full valid input: it must empty every field and disable the
            // buttons again.
            a.findViewById(R.id.clear).performClick();
            for (int f : FIELDS[i]) {
                assertEquals("", text(a, f));
            }
            for (int b : buttons) {
                assertFalse(enabled(a, b));
            }
        }
    }

    @Test
    public void temperaturesBelowAbsoluteZeroShowTheirStrings() {
        for (int i = 0; i < CALCS.length; i++) {
            Activity a = calculator(i);
            // Cloned because VALUES is static and shared by every test, and writing into it would
            // change their input.
            String[] values = VALUES[i].clone();
            // −300 °C is below absolute zero (−273.15 °C), so it should yield the first
            // temperature's message rather than a heat.
            values[0] = "-300";
            type(a, FIELDS[i], values);
            solve(a, i);
            assertEquals(a.getString(R.string.Temp1_less_abs_zero), text(a, RESULTS[i]));
            values[0] = "100";
            values[1] = "-300";
            type(a, FIELDS[i], values);
            solve(a, i);
            assertEquals(a.getString(R.string.Temp2_less_abs_zero), text(a, RESULTS[i]));

            // Both temperatures are now −300 and solve is not clicked, so the temperatures screen
            // must report both messages from the typed input alone.
            values[0] = "-300";
            type(a, FIELDS[i], values);
            Activity temps = follow(a, R.id.layer1heat_temps, TEMPS[i].asSubclass(Activity.class));
            assertEquals(a.getString(R.string.theta1_less_abs_zero), text(temps, R.id.data1));
            assertEquals(a.getString(R.string.theta2_less_abs_zero), text(temps, R.id.data2));
        }
    }
}
