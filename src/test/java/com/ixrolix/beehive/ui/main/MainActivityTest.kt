/*
 * Runs MainActivity under Robolectric against TestServer and checks four startup behaviours. While
 * logged out it caches the config and the city code and records an open_app behaviour. It
 * refreshes a cached user from the server and opens the drawer. It shows a non-cancelable
 * MaterialDialog when the server's minimum version is raised, and the right title button shows the
 * server's promotion. Server state is read and changed only inside blocks synchronized on its
 * state object. The version change is undone in finally, so later tests see the seed value again.
 */
package com.ixrolix.beehive.ui.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.support.v4.view.GravityCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.common.dialog.PromotionDialog
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.ui.main.personal.user.LoginActivity
import com.ixrolix.beehive.util.Cache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() {
        TestServer.server
    }

    /**
     * Looked up from the application on each call; the tests use it to seed and read what
     * MainActivity stores under keys such as config, city_code and user_cache.
     */
    private fun cache() = Cache.get(MApplication.mApplication)

    @Test
    fun startupCachesTheConfigAndRecordsTheFirstFixWhileLoggedOut() {
        // Counting first lets the test detect a new record even when earlier tests left some; the
        // record then checked is the list's last entry.
        val before = synchronized(TestServer.server.state()) { TestServer.server.state().behaviors.size }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { cache().getAsObject("config") != null }
        assertEquals("1.0", (cache().getAsObject("config") as SysConfig).configs.APP_VERSION.minimum)
        TestServer.waitFor { cache().getAsString("city_code") == "330100" }
        TestServer.waitFor { synchronized(TestServer.server.state()) { TestServer.server.state().behaviors.size > before } }
        val record = synchronized(TestServer.server.state()) { TestServer.server.state().behaviors.last().toString() }
        // The record is passed as the failure message, so a mismatch shows what was actually
        // recorded.
        assertTrue(record, record.contains("open_app"))

        activity.title.binding.titleLeftContainer.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInUserIsRefreshedFromTheServerAndTheDrawerOpens() {
        val user = TestServer.loginAs("13800000001")
        // Set to 0 in the cached copy, so the later wait for 1 can only pass once the refresh from
        // the server has replaced it.
        user.userInfo.driverLicAuthState = 0
        cache().put("user_cache", user)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestServer.waitFor { (cache().getAsObject("user_cache") as User).userInfo.driverLicAuthState == 1 }

        activity.title.binding.titleLeftContainer.performClick()
        // The drawer slides as it is drawn, which Robolectric does only when asked.
        val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
        // Each poll draws the window again, advancing the slide until isDrawerOpen reports true.
        TestServer.waitFor {
            activity.window.decorView.draw(canvas)
            activity.mViewBinding.usercenter.isDrawerOpen(GravityCompat.START)
        }
    }

    @Test
    fun minimumVersionAboveTheAppsShowsTheExitDialog() {
        val version = synchronized(TestServer.server.state()) {
            TestServer.server.state().seed.getAsJsonObject("configs").getAsJsonObject("APP_VERSION")
        }
        synchronized(TestServer.server.state()) { version.addProperty("minimum", "1.0.1") } // three parts, above the app's 1.0
        // The seed object is shared with later tests, so finally restores 1.0 even when an
        // assertion fails.
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            // Other dialogs may be shown too, so both the wait and the lookup filter on
            // MaterialDialog.
            TestServer.waitFor { ShadowDialog.getShownDialogs().any { it is MaterialDialog } }
            val dialog = ShadowDialog.getShownDialogs().first { it is MaterialDialog } as MaterialDialog
            assertEquals("版本过低", dialog.titleView.text.toString())
            assertFalse(shadowOf(dialog).isCancelable)
        } finally {
            synchronized(TestServer.server.state()) { version.addProperty("minimum", "1.0") }
        }
    }

    @Test
    fun rightTitleIconShowsTheServersTipsPromotion() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A promotion opens on its own at startup; it is dismissed so the one opened by the right
        // button becomes the latest dialog.
        TestServer.waitFor { ShadowDialog.getLatestDialog() is PromotionDialog }
        ShadowDialog.getLatestDialog().dismiss()

        activity.title.binding.titleRightBtn.performClick()
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? PromotionDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as PromotionDialog
        assertEquals("首页弹窗", dialog.promotion.promotionName)
        // Clicking the promotion's image is expected to open its page in WebActivity.
        dialog.imageView.performClick()
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
