/*
 * Tests the old payment screens against the shared test server. payScreen puts a user of its own,
 * one unpaid trip and any coupons into the server's state, then logs in. It lets HomeActivity open
 * PayOrderActivity from the intent it fires for an unpaid trip, and waits until the price and the
 * coupon list have arrived. The tests then pick coupons, tap pay and read the server's order back
 * under the state's lock, because server threads change the same objects. The last test rates a
 * trip on PayFinishActivity and reads the stored comment.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.coupon;
import static com.ixrolix.beehive.ui.OldScreens.find;
import static com.ixrolix.beehive.ui.OldScreens.now;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.toast;
import static com.ixrolix.beehive.ui.OldScreens.trip;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.pay.PayFinishActivity;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.view.MultipleTextViewGroup;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rentalserver.State;

/** PayOrderActivity (price and fee rows, coupons, payment) and PayFinishActivity (rating). */
@RunWith(RobolectricTestRunner.class)
public class OldPayTest {

    @Before
    public void start() {
        server();
    }

    /**
     * Logs in a user of its own with one trip waiting for payment (minutes, km) and coupons, and
     * opens PayOrderActivity as HomeActivity does for that state.
     */
    private static PayOrderActivity payScreen(String phone, int orderId, long minutes, double km, double... coupons) {
        State.User user = OldScreens.newUser(phone);
        // The trip is unpaid with a fee of 0, so the amounts asserted below come from the server's
        // pricing of minutes and km.
        trip(phone, orderId, now(), minutes, km, 0, false);
        for (double c : coupons) {
            coupon(user, c);
        }
        OldScreens.login(phone, "123456");
        // Extra "state" 2 makes HomeActivity forward to payment, as the next lines assert.
        Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("state", 2);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, unpaid).setup().get();
        Intent pay = shadowOf(home).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        final PayOrderActivity screen = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        final ListView list = screen.findViewById(R.id.lv_coupons);
        // The total's text starts empty and the coupon adapter may be set later. The screen is
        // returned only once both have loaded, with one row per coupon, or an adapter with no rows
        // when none were given.
        waitFor(() -> !"".equals(shown(screen, R.id.tv_ordersum)) && list.getAdapter() != null && list.getAdapter().getCount() == coupons.length);
        return screen;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void pickCoupon(PayOrderActivity screen, int position) {
        // Goes through the ListView's item-click path, so the screen's own listener picks or drops
        // the coupon.
        shadowOf((ListView) screen.findViewById(R.id.lv_coupons)).performItemClick(position);
    }

    private static void pay(PayOrderActivity screen) {
        find(screen.getWindow().getDecorView(), text(R.string.pay_now)).performClick();
    }

    private static State.Order order(int id) {
        State state = server().state();
        // The server changes orders on its own threads, so the read holds the state's lock.
        synchronized (state) {
            return state.orders.get(id);
        }
    }

    @Test
    public void payingShowsTheFeeRowsAndACouponCoveringTheTotalSettlesIt() {
        // The trip is 30 minutes and 10 km, with coupons of 10 and 30.
        PayOrderActivity screen = payScreen("13912001801", 918001, 30, 10, 10, 30);
        // The expected rows fit 0.5 per minute and 1 per km: 30 × 0.5 = 15.00 plus 10 × 1 = 10.00
        // gives 25.00.
        assertEquals("¥ 25.00", shown(screen, R.id.tv_ordersum));
        assertEquals("¥ 15.00", shown(screen, R.id.tv_payorder_timeFee));
        assertEquals("¥ 10.00", shown(screen, R.id.tv_payorder_mileageFee));
        // This trip has no night fee, so its row is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_payorder_nightFee).getVisibility());

        pickCoupon(screen, 0);
        // 25.00 − 10 = 15.00.
        assertEquals("15.00", shown(screen, R.id.tv_paysum));
        pickCoupon(screen, 1);
        // Picking the 30 coupon replaces the 10 one. 25.00 − 30 would be −5, which is shown as
        // 0.00.
        assertEquals("0.00", shown(screen, R.id.tv_paysum));
        // With nothing left to pay, paying settles the order on the server and the screen finishes
        // into PayFinishActivity.
        pay(screen);
        waitFor(screen::isFinishing);
        assertEquals(PayFinishActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        State.Order paid = order(918001);
        assertTrue(paid.paid);
        // The coupon is charged only the 25.00 due, not its whole 30, and nothing comes from the
        // account.
        assertEquals(25.0, paid.couponPay, 1e-9);
        assertEquals(0.0, paid.accountPay, 1e-9);
    }

    @Test
    public void alipayAndWeChatLeaveTheTripUnpaid() {
        // With no coupons, the list must load with zero rows.
        PayOrderActivity screen = payScreen("13912001802", 918002, 30, 10);
        // Paying with the method the screen starts with ends in the zfb_fail toast.
        pay(screen);
        waitFor(() -> text(R.string.zfb_fail).equals(toast()));

        screen.findViewById(R.id.ll_weixinzfpay).performClick();
        // The WeChat SDK test hooks claim the app is installed, so the pay request is sent and
        // recorded. The finally block undoes both, so later tests see neither.
        WXAPIFactory.setWXAppInstalledForTest(true);
        try {
            pay(screen);
            waitFor(() -> !WXAPIFactory.getSentRequestsForTest().isEmpty());
            // The server's prepay id for this trip reaches the WeChat request.
            assertEquals("trip-918002", ((PayReq) WXAPIFactory.getSentRequestsForTest().get(0)).prepayId);
        } finally {
            WXAPIFactory.setWXAppInstalledForTest(false);
            WXAPIFactory.getSentRequestsForTest().clear();
        }
        // Nothing confirms either payment, so the screen stays open and the server's order stays
        // unpaid.
        assertFalse(screen.isFinishing());
        assertFalse(order(918002).paid);
    }

    /** Amount due = price - the one coupon picked, shown with two decimals, never below 0.00. */
    @Test
    public void couponArithmeticAndTheMissingPaymentMethod() {
        // The trip is 15 minutes and 6.2 km, with coupons of 10 and 20. At the rates above that
        // gives 7.50 + 6.20 = 13.70.
        PayOrderActivity screen = payScreen("13912001803", 918003, 15, 6.2, 10, 20);
        assertEquals("¥ 13.70", shown(screen, R.id.tv_ordersum));
        pickCoupon(screen, 0);
        // 13.70 − 10 = 3.70. The saved amount shows the coupon as a whole number with a leading
        // space.
        assertEquals("3.70", shown(screen, R.id.tv_paysum));
        assertEquals(" 10", shown(screen, R.id.tv_savesum));
        pickCoupon(screen, 1);
        // 20 is more than 13.70, so the amount due stops at 0.00.
        assertEquals("0.00", shown(screen, R.id.tv_paysum));
        // Tapping the picked coupon again drops it: the full price returns and nothing is saved.
        pickCoupon(screen, 1);
        assertEquals("13.70", shown(screen, R.id.tv_paysum));
        assertEquals("0", shown(screen, R.id.tv_savesum));

        // Tapping the Alipay row here leaves no method chosen, as the toast below shows, and
        // paying is refused on the device.
        screen.findViewById(R.id.ll_zhifubaopay).performClick();
        pay(screen);
        assertEquals(text(R.string.please_select_payment_method), toast());
        assertFalse(order(918003).paid);
    }

    @Test
    public void ratingIsStoredOnTheServer() {
        String phone = "13912001901";
        OldScreens.newUser(phone);
        // A trip of 30 minutes and 10 km, still unpaid when the user logs in.
        State.Order trip = trip(phone, 919001, now(), 30, 10, 0, false);
        OldScreens.login(phone, "123456");
        // The login's order check stores the unpaid trip's id, which the rating is sent with.
        waitFor(() -> "919001".equals(OldScreens.prefs().getString("orderId", null)));
        // The trip is then marked paid, with state 0, under the state's lock, so it is settled
        // before it is rated.
        synchronized (server().state()) {
            trip.paid = true;
            trip.state = 0;
        }
        final PayFinishActivity rate = Robolectric.buildActivity(PayFinishActivity.class).setup().get();
        final MultipleTextViewGroup labels = rate.findViewById(R.id.mtv_order_finish);
        // The labels arrive from the server; all five must be in place before any is tapped.
        waitFor(() -> labels.getChildCount() == 5);
        // The first and the last label are picked, which makes the two entries in the stored label
        // array.
        labels.getChildAt(0).performClick();
        labels.getChildAt(4).performClick();
        // The fourth star gives the stored score of 4.
        rate.findViewById(R.id.ib_star_four).performClick();
        ((EditText) rate.findViewById(R.id.ed_order_message)).setText("车很干净");
        rate.findViewById(R.id.btn_order_submit).performClick();
        waitFor(rate::isFinishing);
        assertEquals(text(R.string.score_success), toast());
        synchronized (server().state()) {
            assertEquals(4, trip.comment.get("star").getAsInt());
            // The message is stored under "Comment", with a capital C, next to "star" and "label".
            assertEquals("车很干净", trip.comment.get("Comment").getAsString());
            assertEquals(2, trip.comment.getAsJsonArray("label").size());
        }
    }
}
