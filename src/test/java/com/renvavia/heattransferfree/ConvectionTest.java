/*
 * Covers the convection-on-both-sides calculators for plane, cylindrical and spherical walls with
 * one to three layers. Each is reached through the home, convection, geometry and layer-count
 * screens. A Calc bundles one screen's navigation ids, solve button, result view, field ids in
 * typing order and a valid input, and ALL lists the nine. open(c) walks the choosers afresh for
 * every check, and solve(c, a, …) types c.good with index/value overrides, asserts solve is
 * enabled, clicks it and returns the result text. The tests compare that text with hand-computed
 * heats, the Pro-version gate, input gating and clear, and each validation message.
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
import org.robolectric.shadows.ShadowToast;

/** Convection on both sides of plane, cylindrical and spherical walls (issue #5). */
@RunWith(RobolectricTestRunner.class)
public class ConvectionTest {

    /** One calculator: how the app reaches it, its fields in typing order and a sensible input. */
    private static final class Calc {
        /**
         * geomBut is clicked on the convection geometry chooser to reach chooser, and layerBut is
         * clicked there to reach screen.
         */
        final int geomBut, layerBut, solve, result;
        final Class<? extends Activity> chooser, screen;
        final int[] fields;
        /**
         * good holds one value per entry of fields, in the same order; solve clones it, so it is
         * never written.
         */
        final String[] good;

        /**
         * Parameter order differs from the field declarations. The navigation pairs come first
         * (geometry button, its chooser, layer button, its screen), then solve, result, fields and
         * the values.
         */
        Calc(int geomBut, Class<? extends Activity> chooser, int layerBut, Class<? extends Activity> screen,
             int solve, int result, int[] fields, String... good) {
            this.geomBut = geomBut; this.chooser = chooser; this.layerBut = layerBut; this.screen = screen;
            this.solve = solve; this.result = result; this.fields = fields; this.good = good;
        }
    }

    /**
     * Shorthand ids shared by several calculators: TI/TO are the cylinder temperature fields,
     * STI/STO the sphere ones, and HI/HO the inside and outside film coefficients used on every
     * screen.
     */
    private static final int TI = R.id.c3phightempi, TO = R.id.c3plowtempo, STI = R.id.s3phightempi,
            STO = R.id.s3plowtempo, HI = R.id.convectionin, HO = R.id.convectionout;
    private static final int PB = R.id.planebut_convection, CB = R.id.cylinderbut_convection,
            SB = R.id.spherebut_convection;
    private static final Class<? extends Activity> PL = plane_layers_convection.class,
            CL = cylinder_layers_convection.class, SL = sphere_layers_convection.class;

    // Fields: temperatures first, then radii (or k and L for planes), then k, then h inside and outside.
    private static final Calc PLAN1 = new Calc(PB, PL, R.id.butlayer1_convection, plan_1plane_convection.class,
            R.id.layer3solve, R.id.layer3heat,
            new int[] {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width, HI, HO},
            "20", "0", "1", "0.2", "10", "25");
    private static final Calc PLAN2 = new Calc(PB, PL, R.id.butlayer2_convection, plan_2planes_convection.class,
            R.id.layer3solve, R.id.layer3heat,
            new int[] {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width,
                    R.id.layer2lambda, R.id.layer2width, HI, HO},
            "100", "20", "1", "0.1", "0.5", "0.2", "10", "20");
    private static final Calc PLAN3 = new Calc(PB, PL, R.id.butlayer3_convection, plan_3planes_convection.class,
            R.id.layer3solve, R.id.layer3heat,
            new int[] {R.id.layer1tempi, R.id.layer1tempo, R.id.layer1lambda, R.id.layer1width,
                    R.id.layer2lambda, R.id.layer2width, R.id.layer3lambda, R.id.layer3width, HI, HO},
            "100", "20", "1", "0.1", "0.5", "0.1", "0.2", "0.1", "10", "20");
    private static final Calc CYL1 = new Calc(CB, CL, R.id.butcyl1_convection, cyl_1plane_convection.class,
            R.id.c3pcyl3solve, R.id.c3pcyl3heat,
            new int[] {TI, TO, R.id.c3pintdiam1, R.id.c3pextdiam1, R.id.c3pcyl1lambda, HI, HO},
            "100", "20", "0.05", "0.1", "1", "10", "10");
    private static final Calc CYL2 = new Calc(CB, CL, R.id.butcyl2_convection, cyl_2planes_convection.class,
            R.id.c3pcyl3solve, R.id.c3pcyl3heat,
            new int[] {TI, TO, R.id.c3pintdiam1, R.id.c3pintdiam2, R.id.c3pextdiam2,
                    R.id.c3pcyl1lambda, R.id.c3pcyl2lambda, HI, HO},
            "100", "20", "0.05", "0.08", "0.1", "1", "2", "10", "10");
    private static final Calc CYL3 = new Calc(CB, CL, R.id.butcyl3_convection, cyl_3planes_convection.class,
            R.id.c3pcyl3solve, R.id.c3pcyl3heat,
            new int[] {TI, TO, R.id.c3pintdiam1, R.id.c3pintdiam2, R.id.c3pintdiam3, R.id.c3pextdiam3,
                    R.id.c3pcyl1lambda, R.id.c3pcyl2lambda, R.id.c3pcyl3lambda, HI, HO},
            "100", "20", "0.05", "0.06", "0.08", "0.1", "1", "2", "3", "10", "10");
    private static final Calc SPH1 = new Calc(SB, SL, R.id.butsphere1_convection, sphere_1plane_convection.class,
            R.id.s3psphere3solve, R.id.s3psphere3heat,
            new int[] {STI, STO, R.id.s3pintdiam1, R.id.s3pextdiam1, R.id.s3psphere1lambda, HI, HO},
            "100", "20", "0.1", "0.2", "1", "10", "10");
    private static final Calc SPH2 = new Calc(SB, SL, R.id.butsphere2_convection, sphere_2planes_convection.class,
            R.id.s3psphere3solve, R.id.s3psphere3heat,
            new int[] {STI, STO, R.id.s3pintdiam1, R.id.s3pintdiam2, R.id.s3pextdiam2,
                    R.id.s3psphere1lambda, R.id.s3psphere2lambda, HI, HO},
            "100", "0", "0.1", "0.2", "0.3", "1", "2", "10", "10");
    private static final Calc SPH3 = new Calc(SB, SL, R.id.butsphere3_convection, sphere_3planes_convection.class,
            R.id.s3psphere3solve, R.id.s3psphere3heat,
            new int[] {STI, STO, R.id.s3pintdiam1, R.id.s3pintdiam2, R.id.s3pintdiam3, R.id.s3pextdiam3,
                    R.id.s3psphere1lambda, R.id.s3psphere2lambda, R.id.s3psphere3lambda, HI, HO},
            "100", "0", "0.1", "0.2", "0.3", "0.4", "1", "2", "3", "10", "10");
    /**
     * Tests that loop over ALL open each calculator afresh, so typed state from one screen never
     * carries into the next.
     */
    private static final Calc[] ALL = {PLAN1, PLAN2, PLAN3, CYL1, CYL2, CYL3, SPH1, SPH2, SPH3};

    /** Home -> Convection -> geometry chooser -> layer chooser -> the calculator. */
    private static Activity open(Calc c) {
        // The chain starts from MainActivity on every call instead of reusing a chooser, so each
        // call yields a new calculator screen.
        Activity geom = follow(start(MainActivity.class), R.id.convectionbut, desire_geom_convection.class);
        return follow(follow(geom, c.geomBut, c.chooser), c.layerBut, c.screen);
    }

    /** Types the good input with the given overrides (index, value, index, value...) and solves. */
    private static String solve(Calc c, Activity a, Object... overrides) {
        // Cloning keeps c.good intact for later calls. Overrides come in index/value pairs, so an
        // odd count throws ArrayIndexOutOfBoundsException and a non-Integer index throws
        // ClassCastException.
        String[] v = c.good.clone();
        for (int i = 0; i < overrides.length; i += 2) v[(Integer) overrides[i]] = (String) overrides[i + 1];
        type(a, c.fields, v);
        shadowOf(a).setCurrentFocus(a.findViewById(c.fields[0])); // ShadowActivity keeps its own focus
        // Asserting enabled first makes a rejected input fail here instead of showing up as a
        // mismatched result text.
        assertTrue(enabled(a, c.solve));
        a.findViewById(c.solve).performClick();
        return text(a, c.result);
    }

    @Test
    public void choosersReachEveryCalculator() {
        // There is no assertion here, so navigation failures must surface from start or follow
        // inside open.
        for (Calc c : ALL) open(c);
    }

    @Test
    public void oneAndTwoLayerCalculatorsGiveHeatWithBothFilms() {
        Calc[] calcs = {PLAN1, CYL1, SPH1, PLAN2, CYL2, SPH2};
        // Two layers by hand: 80/(0.1+0.1+0.4+0.05) = 123.08; 80/(0.3183+0.0748+0.0178+0.1592)
        // = 140.34 (1/(2πr h) and ln(r2/r1)/(2πk)); 100/(0.7958+0.3979+0.0663+0.0884) = 74.16.
        String[] expected = {"58.82  W/m\u00b2", "136.1  W/m", "57.45  W",
                "123.1  W/m\u00b2", "140.3  W/m", "74.16  W"};
        // One-layer cases by hand: PLAN1 gives 20/(1/10 + 0.2/1 + 1/25) = 20/0.34 = 58.82. CYL1
        // gives 80/(0.3183 + ln2/(2π) + 0.1592) = 80/0.5878 = 136.1, and SPH1 gives 80/(0.7958 +
        // 0.3979 + 0.1989) = 80/1.3926 = 57.45.
        for (int i = 0; i < calcs.length; i++) {
            assertEquals(calcs[i].screen.getSimpleName(), expected[i], solve(calcs[i], open(calcs[i])));
        }
    }

    @Test
    public void threeLayerCalculatorsShowProVersion() {
        // Three-layer screens answer a valid solve with the Pro_version string in place of a heat
        // value.
        for (Calc c : new Calc[] {PLAN3, CYL3, SPH3}) {
            Activity a = open(c);
            String pro = a.getString(R.string.Pro_version);
            assertEquals(pro, solve(c, a));
            assertEquals(pro, solve(c, a, 0, "-300")); // its own checks show the same gate
        }
    }

    @Test
    public void temperaturesAndPlotShowProToast() {
        for (Calc c : ALL) {
            Activity a = open(c);
            type(a, c.fields, c.good);
            for (int id : new int[] {R.id.layer1heat_temps, R.id.temps_plot}) {
                // Reset before each click, so getTextOfLatestToast can only report the toast
                // raised by this button.
                ShadowToast.reset();
                assertTrue(enabled(a, id));
                a.findViewById(id).performClick();
                // The toast is compared with a literal rather than a string resource, so changing
                // its wording breaks this line.
                assertEquals("Available in Pro version only", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void solveWaitsForEveryFieldAndClearEmptiesThem() {
        for (Calc c : ALL) {
            Activity a = open(c);
            // Before any typing, solve starts disabled.
            assertFalse(enabled(a, c.solve));
            // Each field is blanked in turn and then given a lone '-', so every field on its own
            // must hold solve disabled.
            for (int skip = 0; skip < c.fields.length; skip++) {
                String[] v = c.good.clone();
                v[skip] = "";
                type(a, c.fields, v);
                assertFalse(c.screen.getSimpleName() + " field " + skip, enabled(a, c.solve));
                type(a, new int[] {c.fields[skip]}, "-"); // a lone sign is no number yet
                assertFalse(c.screen.getSimpleName() + " field " + skip + " '-'", enabled(a, c.solve));
            }
            type(a, c.fields, c.good);
            assertTrue(enabled(a, c.solve));
            // Clear is checked on the full valid input: every field must read empty afterwards and
            // solve must be disabled again.
            a.findViewById(R.id.clear).performClick();
            for (int id : c.fields) assertEquals(c.screen.getSimpleName(), "", text(a, id));
            assertFalse(enabled(a, c.solve));
        }
    }

    @Test
    public void codeChecksShowTheirStrings() {
        // Each case gives a calculator, the string it should show and index/value overrides on its
        // good input. CYL1 {2, "0.1", 3, "0.05"} swaps the radii so the outer is smaller, and SPH1
        // {3, "0.1"} makes the outer radius equal the inner. CYL2 {4, "0.08"} makes the second
        // outer radius equal the second inner one. PLAN2 {4, "1"} and the index-6 cases set the
        // second k equal to the first, and −280 and −300 °C are below absolute zero.
        Object[][] cases = {
                {PLAN1, R.string.Temp1_less_abs_zero, new Object[] {0, "-300"}},
                {PLAN1, R.string.Temp2_less_abs_zero, new Object[] {1, "-280"}},
                {PLAN2, R.string.k1k2, new Object[] {4, "1"}},
                {CYL1, R.string.Temp1_less_abs_zero, new Object[] {0, "-300"}},
                {CYL1, R.string.r_ext_less_r_int, new Object[] {2, "0.1", 3, "0.05"}},
                {CYL2, R.string.Temp2_less_abs_zero, new Object[] {1, "-300"}},
                {CYL2, R.string.r_int2_less_r_int1, new Object[] {2, "0.09"}},
                {CYL2, R.string.r_ext2_less_r_int2, new Object[] {4, "0.08"}},
                {CYL2, R.string.k1k2, new Object[] {6, "1"}},
                {SPH1, R.string.Temp2_less_abs_zero, new Object[] {1, "-300"}},
                {SPH1, R.string.r_ext_less_r_int, new Object[] {3, "0.1"}},
                {SPH2, R.string.Temp1_less_abs_zero, new Object[] {0, "-300"}},
                {SPH2, R.string.r_int2_less_r_int1, new Object[] {2, "0.25"}},
                {SPH2, R.string.r_ext2_less_r_int2, new Object[] {4, "0.15"}},
                {SPH2, R.string.k1k2, new Object[] {6, "1"}},
        };
        for (Object[] k : cases) {
            Calc c = (Calc) k[0];
            Activity a = open(c);
            // The (Object[]) cast passes k[2] as the varargs array itself rather than wrapping it
            // as a single element.
            assertEquals(c.screen.getSimpleName(), a.getString((Integer) k[1]), solve(c, a, (Object[]) k[2]));
        }
    }
}
