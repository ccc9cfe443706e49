package com.ixrolix.beehive.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.TestServer;
import com.ixrolix.beehive.view.ActionSheet;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.Callable;

import rentalserver.RentalServer;
import rentalserver.State;

/** Shared steps of the old Java screens' tests: the server, the old login (ui.LoginActivity), prefs, toasts. */
public final class OldScreens {

    private OldScreens() {
    }

    public static RentalServer server() {
        return TestServer.INSTANCE.getServer();
    }

    public static void waitFor(final Callable<Boolean> condition) {
        TestServer.INSTANCE.waitFor(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** Runs the main looper and its clock for about this long, while answers arrive on other threads. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The old screens' preferences ("config"). */
    /** FileProvider reads its folders once a process, but each test has new ones: it is made to read them again. */
    public static void forgetFileProviderFolders() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    public static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** A user of its own on the server (password 123456), so a test may change it freely. */
    public static State.User newUser(String phone) {
        State state = server().state();
        synchronized (state) {
            State.User u = new State.User();
            u.mobileNo = phone;
            u.password = "123456";
            u.invitationCode = "BH" + phone.substring(7);
            state.users.put(phone, u);
            return u;
        }
    }

    /**
     * A trip of this user in the server's state, ended at stopTime after this many minutes and km:
     * paid (state 0, all of fee paid from the account) or waiting for payment (state 2, priced by
     * the server when read).
     */
    public static State.Order trip(String phone, int orderId, long stopTime, long minutes, double km, double fee, boolean paid) {
        State state = server().state();
        synchronized (state) {
            State.Order o = new State.Order();
            o.orderId = orderId;
            o.mobileNo = phone;
            o.carId = "LBEH0000000000001";
            o.state = paid ? 0 : 2;
            o.paid = paid;
            o.stopTime = stopTime;
            o.startTime = stopTime - minutes * 60_000L;
            o.startMileage = 12000;
            o.endMileage = 12000 + km;
            o.fee = fee;
            o.accountPay = paid ? fee : 0;
            o.feeDetails = new JsonObject();
            state.orders.put(orderId, o);
            return o;
        }
    }

    /** A trip coupon of this amount for the user, valid for 30 days; returns its id. */
    public static String coupon(State.User user, double amount) {
        State state = server().state();
        synchronized (state) {
            JsonObject c = new JsonObject();
            String id = "c" + user.mobileNo.substring(7) + user.coupons.size();
            c.addProperty("couponId", id);
            c.addProperty("couponBalance", amount);
            c.addProperty("usageDesc", "行程抵扣券");
            c.addProperty("scope", "trip");
            c.addProperty("couponExpDate", state.now());
            c.addProperty("overdueTime", state.now() + 30 * 86400_000L);
            c.addProperty("used", false);
            user.coupons.add(c);
            return id;
        }
    }

    /** The server's clock. */
    public static long now() {
        State state = server().state();
        synchronized (state) {
            return state.now();
        }
    }

    /** The rows of a list (without its header and footer rows). */
    public static int rows(ListView list) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a == null ? 0 : a.getCount();
    }

    /** The row's view as the list's adapter makes it. */
    public static View row(ListView list, int position) {
        ListAdapter a = list.getAdapter();
        if (a instanceof HeaderViewListAdapter) {
            a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a.getView(position, null, list);
    }

    /** Lays out a list (or grid) so that its rows exist as children, and returns the one at this position. */
    public static View shownRow(AbsListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** The screen that this one started last, set up with its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The old login screen as a logged-out user opens it: HomeActivity's user button. */
    public static LoginActivity loginScreen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.bt_user).performClick();
        return next(home, LoginActivity.class);
    }

    /** Taps the view of this screen that shows this label and takes taps. */
    public static void tap(Activity screen, int label) {
        find(screen.getWindow().getDecorView(), text(label)).performClick();
    }

    /** Logs in through the old login screen and waits for the stored token. */
    public static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileNo)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        tap(login, R.string.login);
        waitFor(() -> prefs().getString("authToken", null) != null && prefs().getLong("mobileNo", 0) != 0);
    }

    /** Taps the button with this label in the ActionSheet the activity shows. */
    public static void clickSheetButton(FragmentActivity activity, String label) {
        activity.getSupportFragmentManager().executePendingTransactions();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ActionSheet sheet = (ActionSheet) activity.getSupportFragmentManager().findFragmentByTag(ActionSheet.TAG);
        View button = find(sheet.getDialog().getWindow().getDecorView(), label);
        if (button == null) {
            throw new AssertionError("no sheet button " + label);
        }
        button.performClick();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view under root showing exactly this text and taking taps, or null. */
    public static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString()) && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), label);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }
}
