/*
 * Drives AppRater through the main screen's resume. It writes AppRater's preferences directly to
 * choose the launch count and the age of the first launch, then checks which resumes show the
 * rating dialog and what each button leaves behind. relanzar pauses and resumes the same
 * controller, so each call counts exactly one more launch.
 */
package com.ixteno.lbvphoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    @After
    public void terminarTareas() throws InterruptedException {
        Servidor.terminarTareas();
    }
    /**
     * One day in milliseconds; the L keeps the product in long.
     */
    private static final long DIA = 24L * 60 * 60 * 1000;

    private static SharedPreferences rater() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE);
    }

    /** Resumes the main screen once more; the launch before it was the (launches)th, days ago the first. */
    private static AlertDialog relanzar(ActivityController<PrincipalActivity> controller, long launches, long days) {
        // The resume adds one, so launches 6 with days 3 gives a count of 7 that is three days
        // old: the first case that prompts.
        rater().edit().putLong("launch_count", launches).putLong("date_firstlaunch", System.currentTimeMillis() - days * DIA).commit();
        // Clears the last dialog, so a null result means this resume showed none.
        ShadowAlertDialog.reset();
        controller.pause().resume();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void pulsar(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs the click's queued work on the main looper before the preferences are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePromptWaitsForSevenLaunchesAndThreeDays() {
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // The first setup counts as launch 1 and cannot prompt.
        assertEquals(1, rater().getLong("launch_count", 0));
        // 5 becomes 6 launches, too few despite 10 days. In the next line, 10 becomes 11 launches,
        // but 2 days are too few.
        assertNull(relanzar(controller, 5, 10));
        assertNull(relanzar(controller, 10, 2));
        AlertDialog dialog = relanzar(controller, 6, 3);
        assertTrue(dialog.isShowing());

        // "Más tarde" resets the count to 0. The -1 default tells a stored 0 apart from a missing
        // key.
        pulsar(dialog, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(0, rater().getLong("launch_count", -1));
        dialog = relanzar(controller, 6, 3);
        pulsar(dialog, AlertDialog.BUTTON_NEGATIVE);
        // After "No, gracias", even meeting both thresholds shows nothing.
        assertNull(relanzar(controller, 6, 3));
    }

    @Test
    public void ratingOpensTheStoreAndEndsThePrompt() {
        ActivityController<PrincipalActivity> controller = Robolectric.buildActivity(PrincipalActivity.class).setup();
        pulsar(relanzar(controller, 20, 30), AlertDialog.BUTTON_POSITIVE);
        // The rating button starts a view intent for this package's store page.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertSame(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.ixteno.lbvphoy", intent.getDataString());
        assertNull(relanzar(controller, 20, 30));
    }
}
