/*
 * Robolectric tests of the app's navigation: the manifest's launcher, the exit button, the eight
 * home buttons, the common menu on every declared screen, the expression calculator and the plain
 * text screens. Screens are started and followed through the shared helpers in Screens. The only
 * state the tests share is the process-wide security manager, which exitButtonEndsTheApp swaps out
 * and then restores.
 */
package com.renvavia.heattransferfree;

import static com.renvavia.heattransferfree.Screens.follow;
import static com.renvavia.heattransferfree.Screens.start;
import static com.renvavia.heattransferfree.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the manifest's launcher, presses Continue and prints what the home screen shows. */
    @Test
    public void launcherShowsDisclaimerAndContinueOpensHome() throws Exception {
        // Resolves the launcher entry from the manifest, so the next assertion pins that entry to
        // disclaimer.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renvavia.heattransferfree");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(disclaimer.class, launcher);
        // setup drives the launcher through its lifecycle until it is visible, using the same
        // launch Intent a real start would pass it.
        Activity home = follow(Robolectric.buildActivity(launcher, launch).setup().get(),
                R.id.continueapp, MainActivity.class);
        StringBuilder shown = new StringBuilder();
        // android.R.id.content is the root the layout was inflated into, so collect walks
        // everything the home screen shows.
        collect(home.findViewById(android.R.id.content), shown);
        System.out.println("Home screen:\n" + shown);
        assertTrue(shown.toString().contains("Conduction"));
    }

    /**
     * Depth-first walk that appends one indented line per TextView. Button and EditText extend
     * TextView, so button labels and field texts are gathered too; any view that is neither a
     * TextView nor a ViewGroup is skipped.
     */
    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void exitButtonEndsTheApp() {
        for (Class<? extends Activity> screen : new Class[] {disclaimer.class, MainActivity.class, infodescription.class}) {
            Activity a = start(screen);
            // Clears the killed-process record left by the previous loop pass, so wasKilled below
            // reflects only this click.
            ShadowProcess.reset();
            SecurityManager previous = System.getSecurityManager();
            // This manager allows every permission check but turns System.exit into a
            // SecurityException. clickexit's last call therefore throws instead of ending the test
            // JVM.
            System.setSecurityManager(new SecurityManager() {
                @Override public void checkPermission(Permission perm) {}
                @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            });
            try {
                // If the click returns normally, fail throws an AssertionError. That is not a
                // RuntimeException, so it escapes the catch below.
                a.findViewById(R.id.exitbut).performClick();
                fail(screen.getSimpleName() + " did not exit");
            } catch (RuntimeException expected) {
                // System.exit was refused by the security manager above.
            } finally {
                // Restored in finally, so later tests in the same JVM run under the manager they
                // started with.
                System.setSecurityManager(previous);
            }
            // The shadows recorded both effects before the exit was refused.
            assertTrue(shadowOf(a).isTaskMovedToBack());
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        }
    }

    @Test
    public void homeButtonsOpenTheirGroups() {
        // buttons[i] must open screens[i]; the pairs mirror the init calls in
        // MainActivity.onCreate.
        int[] buttons = {R.id.conductionbut, R.id.convectionbut, R.id.conv_single_condbut, R.id.conv_onlybut,
                R.id.finsbut, R.id.grey_bodybut, R.id.grey_body_envbut, R.id.two_grey_bodiesbut};
        Class<?>[] screens = {desire_geom.class, desire_geom_convection.class, desire_geom_conv_single_cond.class,
                desire_geom_conv_only.class, types_of_fins.class, grey_body_radiation.class, grey_body_env.class,
                two_grey_bodies.class};
        MainActivity home = start(MainActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            follow(home, buttons[i], screens[i].asSubclass(Activity.class));
        }
    }

    /** Every screen's common menu: each item opens its screen, Upgrade the paid edition's store page. */
    @Test
    public void commonMenuOpensEachScreen() throws Exception {
        // items[i] pairs with targets[i]. Upgrade is left out of these arrays because it opens an
        // external view Intent, which is checked after the loop.
        int[] items = {R.id.home_but, R.id.menucalculator, R.id.menudescription, R.id.menucontact,
                R.id.menudisclaimer, R.id.menuabout, R.id.menurate, R.id.menuprivacypolicy};
        Class<?>[] targets = {MainActivity.class, calc.class, infodescription.class, infocontact.class,
                disclaimer.class, about.class, inforate.class, privacy_policy.class};
        // Reads every activity the manifest declares, so each new screen is checked for the menu
        // without editing this test.
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.renvavia.heattransferfree", PackageManager.GET_ACTIVITIES).activities;
        // Pins the number of declared screens, so adding or removing one fails this test until the
        // count is updated.
        assertEquals(76, activities.length);
        for (ActivityInfo info : activities) {
            if (info.name.equals(disclaimer.class.getName())) {
                continue; // the one screen without the menu
            }
            Activity a = start(Class.forName(info.name).asSubclass(Activity.class));
            for (int i = 0; i < items.length; i++) {
                shadowOf(a).clickMenuItem(items[i]);
                // getNextStartedActivity removes the Intent it returns, so each check sees only
                // the start caused by its own click. A null becomes a mismatch that names the
                // screen and item, instead of a NullPointerException.
                Intent next = shadowOf(a).getNextStartedActivity();
                assertEquals(info.name + " item " + i, targets[i].getName(),
                        next == null ? null : next.getComponent().getClassName());
            }
            shadowOf(a).clickMenuItem(R.id.menupgrade);
            Intent store = shadowOf(a).getNextStartedActivity();
            // The store Intent has no component, so it is checked by its action and data string
            // instead.
            assertEquals(info.name, Intent.ACTION_VIEW, store.getAction());
            assertEquals(info.name, "https://play.google.com/store/apps/details?id=com.renvavia.heattransfer",
                    store.getDataString());
        }
    }

    @Test
    public void calculatorEvaluatesAndRejectsExpressions() {
        MainActivity home = start(MainActivity.class);
        shadowOf(home).clickMenuItem(R.id.menucalculator);
        calc c = Robolectric.buildActivity(calc.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // sqrt(16) + 2·3 = 4 + 6 = 10, which the result view shows as "10.0".
        Screens.type(c, new int[] {R.id.calcexpression}, "sqrt(16)+2*3");
        c.findViewById(R.id.calcsolve).performClick();
        assertEquals("10.0", text(c, R.id.calcresult));
        // A trailing operator leaves the expression incomplete; the evaluator rejects it and calc
        // shows calc_error.
        Screens.type(c, new int[] {R.id.calcexpression}, "2+");
        c.findViewById(R.id.calcsolve).performClick();
        assertEquals(c.getString(R.string.calc_error), text(c, R.id.calcresult));
    }

    /** The description screen's Home button, and the four plain text screens. */
    @Test
    public void infoScreensShowTheirTexts() {
        follow(start(infodescription.class), R.id.contactback, MainActivity.class);
        Class<?>[] screens = {infodescription.class, about.class, infocontact.class, inforate.class, privacy_policy.class};
        int[] texts = {R.string.description_text, R.string.about_text, R.string.infocontact_text,
                R.string.inforate_text, R.string.privacy_policy_text};
        // screens[i] must show texts[i] in full. collect joins the text of all TextViews, so the
        // string may sit in any one of them.
        for (int i = 0; i < screens.length; i++) {
            Activity a = start(screens[i].asSubclass(Activity.class));
            StringBuilder shown = new StringBuilder();
            collect(a.findViewById(android.R.id.content), shown);
            assertTrue(shown.toString().contains(a.getString(texts[i])));
        }
    }
}
