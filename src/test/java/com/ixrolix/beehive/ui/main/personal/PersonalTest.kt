/*
 * Robolectric tests of the personal page, reached from the main screen's drawer through its head
 * that shows the masked phone. Before each test a new phone is registered on the test server and
 * logged in; after it, dialogs still showing are dismissed. Screens are found and tapped by the
 * exact text they show, and each started activity is checked for its class before it is set up. A
 * test changes the server's user inside a lock on the server state, then waits until a screen
 * shows the result.
 */
package com.ixrolix.beehive.ui.main.personal

import android.os.Looper
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.personal.Screens.cachedUser
import com.ixrolix.beehive.ui.main.personal.Screens.click
import com.ixrolix.beehive.ui.main.personal.Screens.shows
import com.ixrolix.beehive.ui.main.personal.Screens.started
import com.ixrolix.beehive.ui.main.personal.Screens.tap
import com.ixrolix.beehive.ui.main.personal.Screens.toast
import com.ixrolix.beehive.ui.main.personal.Screens.user
import com.ixrolix.beehive.ui.main.personal.Screens.waitForToast
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.ixrolix.beehive.ui.main.personal.user.LoginActivity
import com.ixrolix.beehive.ui.main.personal.user.PersonalActivity
import com.ixrolix.beehive.ui.main.personal.user.PersonalInformationActivity
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PersonalTest {

    /**
     * Set anew for each test by ownUser, since every test registers its own number.
     */
    private lateinit var phone: String
    /**
     * For a number such as 13788000000 this is 137****0000: the first three digits, four stars,
     * then everything from index 7 on.
     */
    private lateinit var masked: String

    @After
    fun closeDialogs() = Screens.closeDialogs()

    /**
     * The order matters: AlertUtil's kept dialogs are reset before anything can show one, and the
     * number must be registered before the server can log in as it.
     */
    @Before
    fun ownUser() {
        Screens.freshDialogs()
        phone = Screens.newUser()
        masked = phone.substring(0, 3) + "****" + phone.substring(7)
        TestServer.loginAs(phone)
    }

    /**
     * Runs the main looper's queued tasks, such as the gender sheet being shown after a tap.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The drawer of the main screen, then its head (the masked phone) → personal. */
    private fun personalFromStart(): PersonalActivity = personalScreen().get()

    /**
     * Returns the controller, not the activity, so a test can pause and resume the page.
     */
    private fun personalScreen(): ActivityController<PersonalActivity> {
        val main = Screens.main()
        Screens.openDrawer(main)
        // The drawer head is filled only once the server has answered, so this waits for the
        // masked number first.
        TestServer.waitFor { shows(main, masked) }
        click(main, masked)
        // Fails unless the activity the main screen started last is a PersonalActivity.
        return Screens.launched(main)
    }

    @Test
    fun personalShowsTheMaskedPhoneAndTheServersLicenceState() {
        val screen = personalScreen()
        val personal = screen.get()
        assertTrue(shows(personal, masked))
        // A newly registered user has no licence state yet, so this label comes first, and tapping
        // the row opens the upload page.
        TestServer.waitFor { shows(personal, "未上传") }
        click(personal, "驾照认证")
        started<LicenseAuthenticationActivity>(personal)
        // The order is chosen so that the last state, 1, leaves the passed-identity text for the
        // check after the loop.
        for ((state, label) in listOf(2 to "待审核", 3 to "已驳回", 4 to "暂缓", 1 to "已审核")) {
            // The server state is changed only while its lock is held.
            synchronized(TestServer.server.state()) { user(phone).driverLicAuthState = state }
            // Pausing and resuming the page is what lets it show the new state, which is then
            // polled for.
            screen.pause().resume()
            TestServer.waitFor { shows(personal, label) }
            if (state == 2) {
                assertTrue(shows(personal, "身份信息未认证"))
                click(personal, "驾照认证")
                val status: AuthenticationStatusActivity = started(personal)
                // A default of -1 makes a missing extra fail the check.
                assertEquals(2, status.intent.getIntExtra("status", -1))
            }
        }
        assertTrue(shows(personal, "身份信息认证通过"))
    }

    @Test
    fun nicknameAndGenderAreSavedAndShownAgain() {
        val personal = personalFromStart()
        click(personal, "个人信息")
        val info: PersonalInformationActivity = started(personal)
        // genderInt stays -1 until the page's data has come back from the server.
        TestServer.waitFor { info.genderInt != -1 }
        assertEquals("男生", info.mViewBinding.gender.text.toString())
        info.mViewBinding.nickname.setText("小蜂")
        // tap rather than performClick, so a tap on the same view less than about a second after
        // the last one is not dropped.
        tap(info.mViewBinding.gender)
        idle()
        // The gender picker is the latest dialog, and its choices are searched inside its window.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        click(sheet, "女生")
        click(sheet, "确定")
        idle()
        assertEquals("女生", info.mViewBinding.gender.text.toString())
        info.title.binding.titleRightText.performClick()
        waitForToast("保存成功")
        synchronized(TestServer.server.state()) {
            assertEquals("小蜂", user(phone).username)
            // Choosing 女生 is stored on the server as gender 1.
            assertEquals(1, user(phone).gender)
        }

        click(personal, "个人信息")
        val again: PersonalInformationActivity = started(personal)
        // Reopening the page shows the saved values again only after another round trip, hence the
        // wait.
        TestServer.waitFor { again.mViewBinding.nickname.text.toString() == "小蜂" }
        assertEquals("女生", again.mViewBinding.gender.text.toString())
    }

    @Test
    fun savingBeforeAGenderIsKnownAsksForOne() {
        val personal = personalFromStart()
        // the server holds the page's answer back, so no gender is known yet
        synchronized(TestServer.server.state()) {
            click(personal, "个人信息")
            val info: PersonalInformationActivity = started(personal)
            info.title.binding.titleRightText.performClick()
            // Reading the toast is synchronous and still inside the lock, so the server cannot
            // answer first.
            assertEquals("请选择性别", toast())
        }
    }

    @Test
    fun logOutClearsTheUserAndTheDrawerIconThenOpensLogin() {
        val main = Screens.main()
        Screens.openDrawer(main)
        TestServer.waitFor { shows(main, masked) }
        click(main, masked)
        val personal: PersonalActivity = started(main)
        click(personal, "退出登录")
        // The cast fails if the latest dialog is not the logout confirmation.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertNull(cachedUser())
        assertTrue(personal.isFinishing)

        // With no cached user, the same icon that opened the drawer now opens the login page.
        main.title.binding.titleLeftContainer.performClick()
        started<LoginActivity>(main)
    }
}
