package com.ixrolix.beehive.ui;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.TestServer;
import com.ixrolix.beehive.view.ActionSheet;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import rentalserver.RentalServer;
import rentalserver.State;

/** Shared steps of the old Java screens' tests: the server, the old login (J3), prefs, toasts. */
final class OldScreens {

    private OldScreens() {
    }

    static RentalServer server() {
        return TestServer.INSTANCE.getServer();
    }

    static void waitFor(final Callable<Boolean> condition) {
        TestServer.INSTANCE.waitFor(() -> {
            try {
                return condition.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }

    /** The old screens' preferences ("config"). */
    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", 0);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** A user of its own on the server (password 123456), so a test may change it freely. */
    static State.User newUser(String phone) {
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

    /** Logs in through the old login screen (J3) and waits for the stored token. */
    static void login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.mobileNo)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.login(null);
        waitFor(() -> prefs().getString("authToken", null) != null && prefs().getLong("mobileNo", 0) != 0);
    }

    /** Taps the button with this label in the ActionSheet the activity shows. */
    static void clickSheetButton(FragmentActivity activity, String label) {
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

    /** The view under root showing exactly this text, or null. */
    static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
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
