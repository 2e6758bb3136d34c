/*
 * Helpers that reach screens the way a user would and read their views. start builds an activity
 * through Robolectric's create, start and resume sequence. follow clicks a view, checks which
 * activity the click asked for, and then builds that activity with the very Intent the click
 * produced, so any extras arrive as in the app. type and text cast views to TextView.
 */
package com.renvavia.heattransferfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** Test helpers: reach screens the way the app does, type into fields and read results. */
final class Screens {
    private Screens() {}

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Clicks the view and starts the screen that the click started, with the Intent it handed on. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, int viewId, Class<T> expected) {
        from.findViewById(viewId).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later follow
        // sees only newer starts.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Types the values into the fields, in order. */
    static void type(Activity a, int[] ids, String... values) {
        // values needs at least as many entries as ids; extra values are ignored, and too few
        // throw.
        for (int i = 0; i < ids.length; i++) {
            ((TextView) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean enabled(Activity a, int id) {
        return a.findViewById(id).isEnabled();
    }
}
