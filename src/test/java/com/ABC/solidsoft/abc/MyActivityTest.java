/*
 * Checks the launcher's wiring: it drives MyActivity through setup, taps its button and reads the
 * intent the activity's shadow recorded to see which class was launched.
 */
package com.ABC.solidsoft.abc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    /** The start: the launcher comes up under the app's AppCompat theme, and its button opens the game. */
    @Test
    public void startOpensTheGame() {
        MyActivity activity = Robolectric.buildActivity(MyActivity.class).setup().get();
        // getSupportActionBar gives null when the theme has no action bar.
        assertNotNull(activity.getSupportActionBar());

        activity.findViewById(R.id.button).performClick();

        // The shadow records the intent without launching the activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Game_01.class.getName(), started.getComponent().getClassName());
    }
}
