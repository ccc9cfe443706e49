/*
 * Drives the old account screens through Robolectric against the shared test server. One test
 * registers and then resets a password in two steps. One test changes a password and checks the
 * copy stored on the server. Two tests only feed bad input and read the toast each rule shows.
 * Each server-backed test uses a phone number of its own, so no test changes another's user.
 * OldScreens.next builds each following screen from the intent the previous one fired, so the
 * screens must be driven in the order a user would take.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.next;
import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.tap;
import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.toast;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.ixrolix.beehive.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Registering, resetting the password (steps one and two) and changing it, with their rules. */
@RunWith(RobolectricTestRunner.class)
public class OldPasswordTest {

    @Before
    public void start() {
        // Fetches the shared test server before each test; the returned value is not kept.
        server();
    }

    private static void set(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    @Test
    public void registerThenResetThePasswordInTwoSteps() {
        final String phone = "13900000051";
        LoginActivity login = OldScreens.loginScreen();
        tap(login, R.string.regist);
        RegistActivity regist = next(login, RegistActivity.class);
        set(regist, R.id.et_register_phonenum, phone);
        // Asks for a captcha. The request is answered on another thread, so the next line polls
        // until the server has recorded one for this phone.
        regist.findViewById(R.id.tv_register_verification).performClick();
        waitFor(() -> server().lastCaptcha(phone) != null);
        set(regist, R.id.et_register_verification, server().lastCaptcha(phone));
        set(regist, R.id.et_register_password, "abc123");
        regist.findViewById(R.id.btn_register_next).performClick();
        // The register screen finishes only after the server has handled the sign-up, so waiting
        // for it makes the stored-password check below meaningful.
        waitFor(regist::isFinishing);
        assertEquals("abc123", server().state().users.get(phone).password);

        // The login screen built earlier is reused; tapping its link starts the first reset step.
        tap(login, R.string.forget_password);
        ResetPasswordSetupOneActivity one = next(login, ResetPasswordSetupOneActivity.class);
        set(one, R.id.user_phone, phone);
        tap(one, R.string.get_verification_code);
        // Step one moves on only after the server answers, so the test polls for a started screen
        // instead of sleeping.
        waitFor(() -> shadowOf(one).peekNextStartedActivity() != null);
        // Step one leaves the phone in the config preferences under "resetPassword".
        assertEquals(phone, prefs().getString("resetPassword", null));
        // Step two is built from the intent step one fired. It is filled with the latest captcha
        // the server recorded for the phone, which is the one step one asked for.
        ResetPasswordSetupTwoActivity two = next(one, ResetPasswordSetupTwoActivity.class);
        set(two, R.id.user_code, server().lastCaptcha(phone));
        set(two, R.id.user_password, "xyz789");
        set(two, R.id.user_repassword, "xyz789");
        tap(two, R.string.confirm);
        waitFor(two::isFinishing);
        // Step two finishes with RESULT_OK as well as storing the new password.
        assertEquals(Activity.RESULT_OK, shadowOf(two).getResultCode());
        assertEquals("xyz789", server().state().users.get(phone).password);
    }

    @Test
    public void resetStepTwoRules() {
        // No login is needed. Each case is refused on the device without a server answer, so the
        // toast can be read right after the tap.
        ResetPasswordSetupTwoActivity two = Robolectric.buildActivity(ResetPasswordSetupTwoActivity.class).setup().get();
        set(two, R.id.user_code, "123");
        set(two, R.id.user_password, "abcdef");
        set(two, R.id.user_repassword, "abcdef");
        tap(two, R.string.confirm);
        // A three-digit code is refused. A four-digit one gets past this check, as the next case
        // shows by reaching the password rules.
        assertEquals(text(R.string.verification_code_not_correct), toast());
        set(two, R.id.user_code, "1234");
        set(two, R.id.user_repassword, "abcdeg");
        tap(two, R.string.confirm);
        // With the code passed, two passwords of equal length that differ get the mismatch
        // message.
        assertEquals(text(R.string.two_times_the_password_not_consistent), toast());
        set(two, R.id.user_password, "abcde");
        set(two, R.id.user_repassword, "abcde");
        tap(two, R.string.confirm);
        // Five characters are too short. The toast may add to the resource text, so only
        // containment is checked.
        assertTrue(toast().contains(text(R.string.password_length_between)));
        set(two, R.id.user_password, "abcdefghijklm");
        set(two, R.id.user_repassword, "abcdefghijklm");
        tap(two, R.string.confirm);
        // Thirteen characters are refused by the same length rule.
        assertTrue(toast().contains(text(R.string.password_length_between)));
    }

    @Test
    public void changePasswordReachesUpdatePwd() {
        final String phone = "13900000052";
        OldScreens.newUser(phone);
        OldScreens.login(phone, "123456");
        // The screen is built directly after the login above has stored a token in the config
        // preferences.
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        set(update, R.id.ed_oldPassword, "123456");
        set(update, R.id.ed_newPassword, "654321");
        set(update, R.id.ed_confirmPassword, "654321");
        // Calls the screen's click handler directly with a null view instead of tapping a button.
        update.click(null);
        waitFor(update::isFinishing);
        assertEquals(text(R.string.password_modification_success), toast());
        // The server's user now holds the new password, so the change reached the server.
        assertEquals("654321", server().state().users.get(phone).password);
    }

    @Test
    public void changePasswordRules() {
        // No login here: every case below is refused on the device, so each toast is read straight
        // after the call.
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
        set(update, R.id.ed_oldPassword, "123456");
        set(update, R.id.ed_newPassword, "1234");
        set(update, R.id.ed_confirmPassword, "1234");
        // Four characters are too short.
        update.click(null);
        assertEquals(text(R.string.password_length_between), toast());
        set(update, R.id.ed_newPassword, "12345678901234");
        set(update, R.id.ed_confirmPassword, "12345678901234");
        // Fourteen characters are too long.
        update.click(null);
        assertEquals(text(R.string.password_length_between), toast());
        set(update, R.id.ed_newPassword, "12345");
        set(update, R.id.ed_confirmPassword, "12346");
        // Entries that differ only in their last digit get the mismatch message.
        update.click(null);
        assertEquals(text(R.string.two_times_the_password_not_consistent), toast());
        set(update, R.id.ed_newPassword, "");
        // Only the new password is cleared while the confirmation still holds "12346", so the
        // empty check is shown to come before the mismatch check.
        update.click(null);
        assertEquals(text(R.string.password_can_not_be_empty), toast());
    }
}
