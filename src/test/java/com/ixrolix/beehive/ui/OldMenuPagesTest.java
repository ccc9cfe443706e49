/*
 * Opens HomeActivity as a user of the test server and reaches three menu pages through
 * openFromMenu. openFromMenu waits for the city code, taps a row and returns whatever fragment
 * then sits in R.id.fragment. The promotion test follows a list row into MessageInfoActivity. The
 * ranking test seeds users and trips, then pages through the day and week lists. The invite test
 * checks the shown code and the share button's toast.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.now;
import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.row;
import static com.ixrolix.beehive.ui.OldScreens.rows;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.toast;
import static com.ixrolix.beehive.ui.OldScreens.trip;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.fragment.ShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** HomeActivity's menu pages: promotions, driver ranking, and inviting through the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class OldMenuPagesTest {

    @Before
    public void start() {
        server();
    }

    /** HomeActivity, once its location fix has stored the city code, with this menu row tapped. */
    private static Fragment openFromMenu(HomeActivity home, int menuRow) {
        waitFor(() -> prefs().getString("cityCode", null) != null);
        home.findViewById(menuRow).performClick();
        // Idling commits the fragment transaction the tap started, so findFragmentById returns the
        // new page.
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private static String shown(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void promotionsListAndOneOpensItsPage() {
        OldScreens.login("13800000003", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ListView list = openFromMenu(home, R.id.ll_mymessage).getView().findViewById(R.id.userMessageCenter_lv);
        // The list fills asynchronously, so the test waits for both promotion rows.
        waitFor(() -> rows(list) == 2);
        shadowOf(list).performItemClick(0);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), page.getComponent().getClassName());
        MessageInfoActivity info = Robolectric.buildActivity(MessageInfoActivity.class, page).setup().get();
        assertEquals("新用户首单立减", shown(info.getWindow().getDecorView(), R.id.messageinfo_content));
        // The promotion's page is loaded from the server's page/promo1.html.
        assertEquals(server().baseUrl() + "page/promo1.html",
                shadowOf((WebView) info.findViewById(R.id.messageinfo_webview)).getLastLoadedUrl());
    }

    @Test
    public void rankingForTodayAndForTheWeekInPages() {
        // Creates 22 users, 13912400010 to 13912400031, which is more than one page of 20 rankers.
        for (int i = 10; i < 32; i++) {
            OldScreens.newUser("139124000" + i);
        }
        // Only 0010 has a trip today (8000), and only 0011 has one three days back (3 × 86400000
        // ms, 9000). So today 0010 leads, while over the week 0011 does.
        trip("13912400010", 924001, now(), 600, 8000, 50, true);
        trip("13912400011", 924002, now() - 3 * 86400_000L, 600, 9000, 50, true);
        OldScreens.login("13912400010", "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final View page = openFromMenu(home, R.id.ll_rank).getView();
        final ListView list = page.findViewById(R.id.lv_rank);
        waitFor(() -> rows(list) == 20);
        // Phones are masked as the first two digits, four stars and the last four: 13912400010
        // shows as 13****0010.
        assertEquals("13****0010", shown(row(list, 0), R.id.tv_rank_phone));
        assertEquals("8000KM", shown(row(list, 0), R.id.tv_rank_mileage));
        assertEquals("1", shown(page, R.id.tv_rank_myrank));

        // Clicking the view at the adapter's last position makes the list grow past 20, with its
        // row 20 ranked 21.
        list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
        waitFor(() -> rows(list) > 20);
        assertEquals("21", shown(row(list, 20), R.id.tv_rank_rank));

        // The header's right tab switches to the week, where 0011's 9000 beats 0010's 8000 and the
        // signed-in user drops to rank 2.
        page.findViewById(R.id.tv_rank_head_right).performClick();
        waitFor(() -> rows(list) == 20 && "13****0011".equals(shown(row(list, 0), R.id.tv_rank_phone)));
        assertEquals("9000KM", shown(row(list, 0), R.id.tv_rank_mileage));
        assertEquals("2", shown(page, R.id.tv_rank_myrank));
    }

    @Test
    public void invitingSharesTheCodeThroughTheShareSheet() {
        String phone = "13912002501";
        OldScreens.newUser(phone);
        OldScreens.login(phone, "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> prefs().getString("invitationCode", null) != null);
        Fragment share = openFromMenu(home, R.id.ll_myshare);
        assertTrue(share instanceof ShareFragment);
        // The code is "BH" plus the last four digits: 13912002501 gives BH2501.
        assertEquals("BH" + phone.substring(7), shown(share.getView(), R.id.share_code));
        share.getView().findViewById(R.id.share_blue_button).performClick();
        // The share button only toasts that sharing cannot run in this environment.
        assertEquals("ShareSDK is not available here", toast());
    }
}
