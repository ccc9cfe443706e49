/*
 * Robolectric tests for logging in, registering and resetting a password, driven through the real
 * screens against TestServer. Before each test, dialogs are reset through Screens and "user_cache"
 * is removed from Cache, so every test starts logged out; after each test, dialogs are closed. The
 * helpers chain together: loginFromStart opens the login screen from the main screen, enterPhone
 * types a number, and tapping Next leads to either the password screen or the captcha screen.
 * Because that step waits on a server answer, the tests poll peekNextStartedActivity before taking
 * the started activity. Server-side checks read users and captcha codes from TestServer under its
 * state lock.
 */
package com.ixrolix.beehive.ui.main.personal

import android.os.Looper
import com.chenenyu.router.Router
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.ui.main.personal.Screens.cachedUser
import com.ixrolix.beehive.ui.main.personal.Screens.started
import com.ixrolix.beehive.ui.main.personal.Screens.tap
import com.ixrolix.beehive.ui.main.personal.Screens.user
import com.ixrolix.beehive.ui.main.personal.Screens.waitForToast
import com.ixrolix.beehive.ui.main.personal.user.CaptchaActivity
import com.ixrolix.beehive.ui.main.personal.user.LoginActivity
import com.ixrolix.beehive.ui.main.personal.user.LoginByPasswordActivity
import com.ixrolix.beehive.ui.main.personal.user.SetPasswordActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DeviceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @After
    fun closeDialogs() = Screens.closeDialogs()

    @Before
    fun loggedOut() {
        Screens.freshDialogs()
        // Removing the cached user is what makes the drawer icon lead to the login screen.
        Cache.get(MApplication.mApplication).remove("user_cache")
    }

    /**
     * Runs the tasks posted to the main looper, so that UI updates caused by a text change are
     * finished before the button state is checked.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The login screen as the app opens it: the drawer icon of the main screen, logged out. */
    private fun loginFromStart(): LoginActivity {
        val main = Screens.main()
        main.title.binding.titleLeftContainer.performClick()
        return started(main)
    }

    private fun enterPhone(login: LoginActivity, phone: String) {
        login.mViewBinding.phone.setText(phone)
        idle()
    }

    /** From the start: a new number → Next → the captcha screen of a registration. */
    private fun captchaFor(phone: String): CaptchaActivity {
        val login = loginFromStart()
        enterPhone(login, phone)
        tap(login.mViewBinding.next)
        // The next screen is only started after the server answers the phone check, so the test
        // polls for it instead of reading it at once.
        TestServer.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val captcha: CaptchaActivity = started(login)
        // Type 1 marks the registration path here. The password-reset path in
        // forgottenPasswordIsResetThroughTheCaptcha expects type 2.
        assertEquals(1, captcha.type)
        return captcha
    }

    private fun enterCaptcha(screen: CaptchaActivity, code: String) {
        screen.mViewBinding.captcha.setText(code)
        idle()
    }

    @Test
    fun registeredNumberAsksForThePasswordAndANewOneForTheCaptcha() {
        val login = loginFromStart()
        // This number is expected to be registered on the server and lead to the password screen.
        // 13788999999 below is expected to lead to a registration captcha.
        enterPhone(login, "13800000002")
        assertTrue(login.mViewBinding.next.isEnabled)
        tap(login.mViewBinding.next)
        TestServer.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals("13800000002", started<LoginByPasswordActivity>(login).phone)

        enterPhone(login, "13788999999")
        tap(login.mViewBinding.next)
        TestServer.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val captcha: CaptchaActivity = started(login)
        assertEquals("13788999999", captcha.phone)
        assertEquals(1, captcha.type)
    }

    @Test
    fun phoneCheckEnablesNextOnlyForElevenDigitsStartingWithOne() {
        val login = loginFromStart()
        // Ten digits, then eleven digits starting with 2, both leave Next disabled. Only the
        // eleven-digit number starting with 1 enables it.
        enterPhone(login, "1380000000")
        assertFalse(login.mViewBinding.next.isEnabled)
        enterPhone(login, "23800000000")
        assertFalse(login.mViewBinding.next.isEnabled)
        enterPhone(login, "13800000002")
        assertTrue(login.mViewBinding.next.isEnabled)
        tap(login.mViewBinding.clear)
        idle()
        assertEquals("", login.mViewBinding.phone.text.toString())
        assertFalse(login.mViewBinding.next.isEnabled)
    }

    private fun passwordScreen(phone: String): LoginByPasswordActivity {
        val login = loginFromStart()
        enterPhone(login, phone)
        tap(login.mViewBinding.next)
        TestServer.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        return started(login)
    }

    private fun logIn(screen: LoginByPasswordActivity, password: String) {
        screen.mViewBinding.loginPassword.setText(password)
        idle()
        tap(screen.mViewBinding.loginBtn)
    }

    @Test
    fun rightPasswordLogsInAndBindsTheAlias() {
        val phone = Screens.newUser()
        val screen = passwordScreen(phone)
        logIn(screen, "123456")
        waitForToast("登录成功")
        assertEquals(phone, cachedUser()!!.userInfo.mobileNo)
        // Logging in is expected to bind the device's Android ID as the user's alias on the
        // server.
        assertEquals(DeviceUtils.getAndroidID(screen), synchronized(TestServer.server.state()) { user(phone).alias })
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStaysLoggedOut() {
        val screen = passwordScreen("13800000002")
        logIn(screen, "654321")
        waitForToast("手机号或密码错误")
        assertNull(cachedUser())
    }

    @Test
    fun passwordLengthSixToTwelveEnablesLoginAndRegistration() {
        val login = passwordScreen("13800000002")
        // The route opens SetPasswordActivity with type 1 on top of the login screen. Both
        // password fields then get the same inputs: 5 characters leave the button disabled, while
        // 6 and 12 enable it.
        Router.build("password").with("phone", "13788999998").with("type", 1).go(login)
        val register: SetPasswordActivity = started(login)
        for ((text, enabled) in listOf("12345" to false, "123456" to true, "123456789012" to true)) {
            login.mViewBinding.loginPassword.setText(text)
            register.mViewBinding.loginPassword.setText(text)
            idle()
            // The entered text serves as the assertion message, so a failure names the length that
            // broke.
            assertEquals(text, enabled, login.mViewBinding.loginBtn.isEnabled)
            assertEquals(text, enabled, register.mViewBinding.loginBtn.isEnabled)
        }
    }

    @Test
    fun registerWithCaptchaInviteCodeAndPassword() {
        // The invitation code of the seeded user 13800000003 is read under the lock. After
        // registering, the new user must record that number in invitedBy.
        val inviter = synchronized(TestServer.server.state()) { user("13800000003").invitationCode }
        val phone = "13788990001"
        val captcha = captchaFor(phone)
        waitForToast("验证码已发送")
        assertFalse(captcha.mViewBinding.loginBtn.isEnabled)
        captcha.mViewBinding.registerInviteCode.setText(inviter)
        // lastCaptcha returns the code the server issued to this number, so the test never
        // hard-codes one.
        enterCaptcha(captcha, TestServer.server.lastCaptcha(phone))
        assertTrue(captcha.mViewBinding.loginBtn.isEnabled)
        tap(captcha.mViewBinding.loginBtn)
        TestServer.waitFor { shadowOf(captcha).peekNextStartedActivity() != null }
        val password: SetPasswordActivity = started(captcha)

        password.mViewBinding.loginPassword.setText("abcdef")
        idle()
        tap(password.mViewBinding.loginBtn)
        waitForToast("登录成功")
        assertEquals(phone, cachedUser()!!.userInfo.mobileNo)
        synchronized(TestServer.server.state()) {
            assertEquals("abcdef", user(phone).password)
            assertEquals("13800000003", user(phone).invitedBy)
        }
    }

    @Test
    fun captchaCodesWrongAndExpiredAreRefused() {
        val phone = "13788990002"
        val captcha = captchaFor(phone)
        waitForToast("验证码已发送")
        val right = TestServer.server.lastCaptcha(phone)
        // Three characters of the right code keep the button disabled. The wrong code is picked so
        // that it can never equal the right one.
        enterCaptcha(captcha, right.substring(0, 3))
        assertFalse(captcha.mViewBinding.loginBtn.isEnabled)
        enterCaptcha(captcha, if (right == "0000") "1111" else "0000")
        tap(captcha.mViewBinding.loginBtn)
        waitForToast("验证码错误")

        // Moves the server's clock forward 6 minutes (360,000 ms). The correct code is then
        // refused as expired, and no next screen is started.
        synchronized(TestServer.server.state()) { TestServer.server.state().advance(6 * 60_000L) }
        enterCaptcha(captcha, right)
        tap(captcha.mViewBinding.loginBtn)
        waitForToast("验证码已失效")
        assertNull(shadowOf(captcha).peekNextStartedActivity())
    }

    @Test
    fun forgottenPasswordIsResetThroughTheCaptcha() {
        val phone = Screens.newUser("oldpass")
        val login = passwordScreen(phone)
        Screens.click(login, "忘记密码")
        val captcha: CaptchaActivity = started(login)
        // Type 2 is the reset path, where the invite code field is hidden.
        assertEquals(2, captcha.type)
        assertEquals(android.view.View.GONE, captcha.mViewBinding.registerInviteCode.visibility)
        waitForToast("验证码已发送")
        enterCaptcha(captcha, TestServer.server.lastCaptcha(phone))
        tap(captcha.mViewBinding.loginBtn)
        TestServer.waitFor { shadowOf(captcha).peekNextStartedActivity() != null }
        val password: SetPasswordActivity = started(captcha)
        assertEquals(2, password.type)
        password.mViewBinding.loginPassword.setText("newpass")
        idle()
        tap(password.mViewBinding.loginBtn)
        waitForToast("重置成功")

        // After the reset, the old password must fail and the new one must succeed, each through a
        // fresh login screen.
        logIn(passwordScreen(phone), "oldpass")
        waitForToast("手机号或密码错误")
        logIn(passwordScreen(phone), "newpass")
        waitForToast("登录成功")
    }
}
