/*
 * Drives SplashActivity under Robolectric against the shared TestServer, checking two startup
 * paths. With the phone-state permission granted before the activity is built, the first test
 * waits for the skip control and the server's promotion image URL, then clicks skip and expects
 * MainActivity to start while the splash finishes. In the second test the permission is not
 * granted, so the activity asks for it. The test answers with a denial and expects a toast dialog,
 * an unfinished splash and no MainActivity.
 */
package com.ixrolix.beehive.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun startServer() {
        // Only reads the server, so that it is set up before any activity issues requests; the
        // value is unused.
        TestServer.server
    }

    @Test
    fun serversSplashPromotionShowsAndSkipOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The promotion arrives asynchronously, so imgUrl is read only after the skip control
        // reports shown.
        TestServer.waitFor { activity.isSkipShow.get() }
        assertEquals(TestServer.server.baseUrl() + "img/splash.png", activity.imgUrl.get())

        activity.mViewBinding.skip.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedPhonePermissionShowsTheMessageAndTheScreenStays() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                intArrayOf(PackageManager.PERMISSION_DENIED))
        // Idling the main looper runs the work posted by the permission callback, so the dialog
        // exists when getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("无法获取必要权限, 请前往设置允许读取手机状态", (ShadowDialog.getLatestDialog() as ToastDialog).getText())
        assertFalse(activity.isFinishing)
        // generateSequence drains every queued intent until null, so a MainActivity anywhere in
        // the queue fails the check, not only the first one.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == MainActivity::class.java.name })
    }
}
