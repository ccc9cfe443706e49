/*
 * Tests the old start screen against the shared server. With the normal config, it stores the
 * server's values in the config preferences and moves on to the guide. With a raised minimum
 * version, it stays put behind an upgrade dialog. A third test taps through the guide to
 * HomeActivity. The version test edits the server's seed under its lock and sets it back in
 * finally, because the server and its seed are shared.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import rentalserver.State;

/** The old start screen (StartActivity) and the guide (GuideActivity). */
@RunWith(RobolectricTestRunner.class)
public class OldStartTest {

    @Before
    public void server() {
        OldScreens.server();
    }

    @Test
    public void startStoresConfigCityAndCarIconsThenOpensTheGuide() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Moves the main looper's clock 3 s forward, so anything the screen posted with a delay of
        // up to 3 s runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Polls for both the next screen and the stored values, since these are written as server
        // answers arrive.
        waitFor(() -> shadowOf(start).peekNextStartedActivity() != null && prefs().getString("startUserRule", null) != null
                && prefs().getString("car_normal", null) != null && prefs().getString("car_press", null) != null);
        assertEquals(GuideActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertEquals("330100", prefs().getString("cityCode", null));
        assertEquals("1000", prefs().getString("RENT_DISTANCE_LIMIT", null));
    }

    @Test
    public void versionTooLowShowsTheUpdateDialog() {
        State state = OldScreens.server().state();
        JsonObject version = state.seed.getAsJsonObject("configs").getAsJsonObject("APP_VERSION");
        synchronized (state) {
            // A minimum above the app's version, as the dialog expected below shows, forces the
            // upgrade.
            version.addProperty("minimum", "9.0");
        }
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            waitFor(() -> updateDialog() != null);
            // The start screen stays under the dialog: nothing navigates past a forced upgrade.
            assertFalse(start.isFinishing());
            assertNull(shadowOf(start).peekNextStartedActivity());
        } finally {
            synchronized (state) {
                // Set back whatever the outcome, so later tests see a minimum of "1.0".
                version.addProperty("minimum", "1.0");
            }
        }
    }

    /** The dialog showing the server's upgrade tip, or null. */
    private static Dialog updateDialog() {
        // Looks through every dialog shown so far for one still showing the upgrade tip in its
        // message view.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView message = d.findViewById(R.id.message);
            if (d.isShowing() && message != null && message.getText().toString().contains("当前版本过低，请升级到最新版本")) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void guideButtonOpensHomeAndRemembersTheGuide() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.welcome_bt).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The guide leaves this flag in the config preferences once it is passed.
        assertTrue(prefs().getBoolean("is_first", false));
    }
}
