/*
 * Opens HomeActivity as a logged-in user and waits for the server's answers to fill the menu, then
 * taps each menu row. Three rows must start an activity, read back from the shadow's
 * started-intent queue. Five rows must put a given fragment into R.id.fragment, and after each of
 * those, back is pressed and the looper idled before the next row.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.fragment.MessageNotificationFragment;
import com.ixrolix.beehive.fragment.MyAddressFragment;
import com.ixrolix.beehive.fragment.MyWalletFragment;
import com.ixrolix.beehive.fragment.ShareFragment;
import com.ixrolix.beehive.fragment.UserCarRankingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity's side menu shows the licence label, caches the invitation code, opens each row. */
@RunWith(RobolectricTestRunner.class)
public class OldHomeMenuTest {

    private HomeActivity home;

    @Before
    public void open() {
        OldScreens.server();
        OldScreens.login("13800000001", "123456");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void menuShowsLicenceLabelStoresInvitationCodeAndOpensEachRow() {
        final TextView label = home.findViewById(R.id.phoneinfo);
        // The label and the invitation code both depend on answers that arrive off the main
        // thread, so the test polls until both are in.
        waitFor(() -> text(R.string.Authenticated).equals(label.getText().toString())
                && prefs().getString("invitationCode", null) != null);
        // The number is masked in the middle: 13800000001 shows as 138****0001.
        assertEquals("138****0001", ((TextView) home.findViewById(R.id.phone_number)).getText().toString());

        assertOpens(R.id.ll_user_info, UserInfoOneActivity.class);
        assertOpens(R.id.ll_trip, MyOrderActivity.class);
        assertOpens(R.id.help, HelpActivity.class);
        assertShows(R.id.ll_address, MyAddressFragment.class);
        assertShows(R.id.ll_mypurse, MyWalletFragment.class);
        assertShows(R.id.ll_mymessage, MessageNotificationFragment.class);
        assertShows(R.id.ll_rank, UserCarRankingFragment.class);
        assertShows(R.id.ll_myshare, ShareFragment.class);
    }

    private void assertOpens(int row, Class<?> screen) {
        home.findViewById(row).performClick();
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private void assertShows(int row, Class<? extends Fragment> page) {
        home.findViewById(row).performClick();
        // Idling runs the pending fragment transaction, so findFragmentById sees the new page.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(page.isInstance(shown));
        // Back plus a second idle undoes the page before the next row is tapped.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
