/*
 * Tests the old wallet screens against the shared server, each with a user of its own seeded with
 * coupons, points or paid trips. The coupon test redeems codes. The points test follows an
 * exchange from the points page into the mall and back. The invoice tests pick trips, fill in the
 * form, and find the request in the server's state and in the history list. Server values are read
 * and written under the state's lock, and list rows are made or laid out with OldScreens helpers.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.coupon;
import static com.ixrolix.beehive.ui.OldScreens.find;
import static com.ixrolix.beehive.ui.OldScreens.next;
import static com.ixrolix.beehive.ui.OldScreens.now;
import static com.ixrolix.beehive.ui.OldScreens.row;
import static com.ixrolix.beehive.ui.OldScreens.rows;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.shownRow;
import static com.ixrolix.beehive.ui.OldScreens.tap;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.toast;
import static com.ixrolix.beehive.ui.OldScreens.trip;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import rentalserver.State;

/** The old wallet pages: coupons, points and the mall, and invoices (pick trips, form, history; limits). */
@RunWith(RobolectricTestRunner.class)
public class OldWalletTest {

    @Before
    public void start() {
        server();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Text of the TextView with this id under v; works for an adapter-made row as well as a whole
     * window.
     */
    private static String shown(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void couponsListAndARedeemedCodeJoinsIt() {
        String phone = "13912002001";
        // One coupon of 10 is added before login, so the list starts with one row.
        coupon(OldScreens.newUser(phone), 10);
        OldScreens.login(phone, "123456");
        UserCouponActivity coupons = Robolectric.buildActivity(UserCouponActivity.class).setup().get();
        final ListView list = coupons.findViewById(R.id.lv);
        waitFor(() -> rows(list) == 1);
        assertEquals("10", shown(row(list, 0), R.id.tv_price));
        // Only the label and the first two characters after it are checked, not the full validity
        // text.
        assertTrue(shown(row(list, 0), R.id.tv_time).startsWith(text(R.string.term_of_validity) + "20"));

        // Redeeming this code succeeds: the list grows to two rows and the success toast shows.
        type(coupons, R.id.et_code, "WELCOME10");
        find(coupons.getWindow().getDecorView(), text(R.string.exchange)).performClick();
        waitFor(() -> rows(list) == 2);
        assertEquals(text(R.string.activate_success), toast());

        type(coupons, R.id.et_code, "NOSUCHCODE");
        find(coupons.getWindow().getDecorView(), text(R.string.exchange)).performClick();
        // An unknown code gets the server's own message as the toast, and the list keeps its two
        // rows.
        waitFor(() -> "兑换码无效".equals(toast()));
        assertEquals(2, rows(list));
    }

    @Test
    public void pointsShowAndAnExchangeInTheMallLowersThem() {
        String phone = "13912002101";
        State.User user = OldScreens.newUser(phone);
        synchronized (server().state()) {
            // Points are set on the server's user under the lock, before login.
            user.points = 300;
        }
        OldScreens.login(phone, "123456");
        // The controller is kept so the points page can be stopped and brought back like a screen
        // left under the mall.
        ActivityController<UserIntegralActivity> points = Robolectric.buildActivity(UserIntegralActivity.class).setup();
        final TextView total = points.get().findViewById(R.id.tv_integral_num);
        waitFor(() -> "300".equals(total.getText().toString()));

        points.get().findViewById(R.id.tv_exchange).performClick();
        IntegralMallActivity mall = next(points.get(), IntegralMallActivity.class);
        // Stopping the points page here lets its later restart and resume run as on returning from
        // the mall.
        points.pause().stop();
        final ListView goods = mall.findViewById(R.id.integral_listview);
        final TextView balance = mall.findViewById(R.id.integral_balance);
        // The mall needs both its goods and the balance from the server.
        waitFor(() -> rows(goods) == 2 && balance.getText().toString().contains("300"));
        assertEquals("5元行程券", shown(shownRow(goods, 0), R.id.integral_item_tv1));
        // Tapping the first item opens a confirm dialog; idling the main looper shows it.
        shownRow(goods, 0).findViewById(R.id.integral_linear_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's title shows the same label, so button matches only a Button.
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text(R.string.exchange)).performClick();
        // The balance drops from 300 to 200, so this item costs 100 points.
        waitFor(() -> balance.getText().toString().contains("200"));
        assertEquals(text(R.string.exchange_success), toast());

        // Bringing the points page back shows the lower total, and the server's user agrees.
        points.restart().start().resume();
        waitFor(() -> "200".equals(total.getText().toString()));
        synchronized (server().state()) {
            assertEquals(200, user.points);
        }
    }

    /** The button (not the title) showing this label. */
    private static View button(View root, String label) {
        // Searches depth-first for the first Button whose text equals the label. Unlike find, it
        // does not require a click listener.
        if (root instanceof Button && label.equals(((Button) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = button(((ViewGroup) root).getChildAt(i), label);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Picks a province, city and district in the form's address dialog (its first choices). */
    private static void pickAddress(Activity form) {
        form.findViewById(R.id.ll_invoice_four).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Idling lets the dialog's choice reach the form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void invoiceForPickedTripsIsStoredAndListed() {
        String phone = "13912002201";
        OldScreens.newUser(phone);
        // Two paid trips with fees of 20 and 30, ended two hours and one hour ago.
        trip(phone, 922001, now() - 7200_000L, 30, 10, 20, true);
        trip(phone, 922002, now() - 3600_000L, 30, 10, 30, true);
        OldScreens.login(phone, "123456");
        InvoiceActivity invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        final ListView list = invoices.findViewById(R.id.lv_invoice);
        waitFor(() -> rows(list) == 2);
        OldScreens.settle(500); // the list is asked for twice (onCreate, onResume): let both answers land
        shownRow(list, 0).findViewById(R.id.ll_invoice_item).performClick();
        shownRow(list, 1).findViewById(R.id.ll_invoice_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 20 + 30 = 50.00 once both rows are picked.
        assertEquals("¥ 50.00", shown(invoices.getWindow().getDecorView(), R.id.tv_invoice_total));
        invoices.findViewById(R.id.tv_invoice_next).performClick();

        InvoiceDetailActivity form = next(invoices, InvoiceDetailActivity.class);
        // The form gets the picked trips' ids as an int array, in this order.
        assertArrayEquals(new int[]{922001, 922002}, form.getIntent().getIntArrayExtra("orderIds"));
        type(form, R.id.et_invoice_rise, "杭州蜂巢科技有限公司");
        type(form, R.id.et_addressee_name, "王小明");
        type(form, R.id.et_addressee_num, "13912002201");
        type(form, R.id.et_addressee_detail, "文一西路 1 号");
        pickAddress(form);
        // With every field set and an address chosen, submit goes to the server and the form
        // finishes.
        tap(form, R.string.submit);
        waitFor(form::isFinishing);
        assertEquals("开票申请已提交", toast());
        JsonObject stored = null;
        synchronized (server().state()) {
            // If several invoices match this phone, the last one found is kept.
            for (JsonObject i : server().state().invoices) {
                if (phone.equals(i.get("mobileNo").getAsString())) {
                    stored = i;
                }
            }
        }
        assertEquals(50.0, stored.get("count").getAsDouble(), 1e-9);
        assertEquals("杭州蜂巢科技有限公司", stored.get("invoiceTitle").getAsString());
        // The city comes from the address dialog, not from typing.
        assertTrue(!stored.get("city").getAsString().isEmpty());

        // The invoices screen is still under the form, so its history link can be tapped.
        tap(invoices, R.string.invoice_history);
        InvoiceHistoryActivity history = next(invoices, InvoiceHistoryActivity.class);
        final ListView past = history.findViewById(R.id.lv_invoice_history);
        waitFor(() -> rows(past) == 1);
        // The history row shows the same total of 50 in its own format.
        assertEquals("50.0元", shown(row(past, 0), R.id.tv_invoice_his_pay_true));
    }

    /** Totals below the server's min (1) or above its max (5000) go no further; the form wants every field and an 11-digit phone. */
    @Test
    public void invoiceLimitsAndFormChecks() {
        String phone = "13912002202";
        OldScreens.newUser(phone);
        // Fees of 0.5 and 6000 put each trip, on its own, outside the limits.
        trip(phone, 922011, now() - 7200_000L, 30, 10, 0.5, true);
        trip(phone, 922012, now() - 3600_000L, 30, 10, 6000, true);
        OldScreens.login(phone, "123456");
        InvoiceActivity invoices = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        final ListView list = invoices.findViewById(R.id.lv_invoice);
        waitFor(() -> rows(list) == 2);
        OldScreens.settle(500); // the list is asked for twice (onCreate, onResume): let both answers land
        View next = invoices.findViewById(R.id.tv_invoice_next);
        next.performClick();
        // Next with nothing picked is refused before any total is checked.
        assertEquals(text(R.string.please_select_order), toast());
        shownRow(list, 0).findViewById(R.id.ll_invoice_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        // Row 0 alone gives 0.5, below the minimum of 1.
        assertEquals(text(R.string.amount_too_small), toast());
        // Row 0 is tapped again and row 1 is picked. With row 1's 6000, the total is above 5000
        // whether or not row 0 stays picked.
        shownRow(list, 0).findViewById(R.id.ll_invoice_item).performClick();
        shownRow(list, 1).findViewById(R.id.ll_invoice_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next.performClick();
        assertEquals(text(R.string.amount_too_large), toast());
        // None of the refusals started the form.
        assertEquals(null, shadowOf(invoices).getNextStartedActivity());

        // The form is started directly with a total inside the limits, so its own checks can be
        // tried.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class)
                .putExtra("count", 20.0).putExtra("orderIds", new int[]{922011});
        InvoiceDetailActivity form = Robolectric.buildActivity(InvoiceDetailActivity.class, start).setup().get();
        type(form, R.id.et_invoice_rise, "个人");
        type(form, R.id.et_addressee_name, "王小明");
        // Ten digits, one short of the eleven the form wants.
        type(form, R.id.et_addressee_num, "1390000220");
        type(form, R.id.et_addressee_detail, "文一西路 1 号");
        tap(form, R.string.submit);
        // The address is still unset, so the form asks for complete information before it looks at
        // the phone.
        assertEquals(text(R.string.fill_in_the_complete_information), toast());
        pickAddress(form);
        tap(form, R.string.submit);
        // With the address picked, only the short phone is left to refuse.
        assertEquals(text(R.string.correct_your_phone_number), toast());
    }
}
