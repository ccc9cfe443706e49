/*
 * Drives LoginActivity through its phone and password fields and login button, then reads the
 * outcome from shared preferences and the latest toast. A right password stores a token and the
 * phone. An empty field and a wrong password each get a toast, and the tv_wechat button reports no
 * client.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.toast;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.ixrolix.beehive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The old phone-and-password login (ui.LoginActivity) and its WeChat sign-in. */
@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    private LoginActivity login;

    @Before
    public void open() {
        OldScreens.server();
        login = OldScreens.loginScreen();
    }

    /**
     * Fills both fields and taps the button labelled with R.string.login.
     */
    private void type(String phone, String password) {
        ((EditText) login.findViewById(R.id.mobileNo)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        OldScreens.tap(login, R.string.login);
    }

    @Test
    public void rightPasswordStoresTokenAndPhone() {
        type("13800000001", "123456");
        waitFor(() -> prefs().getString("authToken", null) != null);
        // The phone is stored as a long, so it reads back as 13800000001L.
        assertEquals(13800000001L, prefs().getLong("mobileNo", 0));
    }

    @Test
    public void emptyFieldIsRefused() {
        type("13800000001", "");
        // No wait is needed: the empty-field check answers at once, before any request.
        assertEquals(text(R.string.account_or_password_can_not_be_empty), toast());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        type("13800000001", "654321");
        waitFor(() -> "手机号或密码错误".equals(toast()));
        // The server's error text is shown as is, and no token is stored.
        assertNull(prefs().getString("authToken", null));
    }

    @Test
    public void weChatSignInSaysWeChatIsNotInstalled() {
        login.findViewById(R.id.tv_wechat).performClick();
        assertEquals("没有安装微信客户端", toast());
    }
}
