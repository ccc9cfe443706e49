/*
 * Logs a new user in, then changes that user's token on the server so the token the app holds no
 * longer matches. Opening the trips screen must then start LoginActivity and clear mobileNo and
 * authToken from prefs.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rentalserver.State;

/** The 12000 path: an expired token clears the stored login and opens the old login screen. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiredTest {

    @Test
    public void expiredTokenClearsLoginAndOpensLogin() {
        final String phone = "13900000071";
        State.User user = OldScreens.newUser(phone);
        OldScreens.login(phone, "123456");
        // Changed under the state's lock, as every access to server state in these tests is.
        synchronized (server().state()) {
            user.legacyToken = "signed-in-elsewhere";
        }
        final MyOrderActivity trips = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // The redirect follows an asynchronous request, so the test peeks until an intent is
        // queued and only then consumes it.
        waitFor(() -> shadowOf(trips).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(trips).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, prefs().getLong("mobileNo", 0));
        assertNull(prefs().getString("authToken", null));
    }
}
