/*
 * Tests the driver-licence verification flow under Robolectric against the test server. Each photo
 * is answered by building the real take-photo screen and writing a JPEG to the Uri that screen
 * hands the camera, and the user the server stored is read back afterwards. [takePhoto] must run
 * right after the tap that asked for a photo, because it takes the host's latest for-result start.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.OldScreens
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.GoFragment
import com.ixrolix.beehive.ui.main.personal.user.PersonalActivity
import com.ixrolix.beehive.ui.main.personal.wallet.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class LicenseAuthenticationActivityTest {

    @Before
    fun start() = Screens.fresh()

    /**
     * Answers the take-photo screen that [host] opened last as the user does: its shutter opens the camera, which
     * writes a photo; the screen's answer goes back to [host]. Returns the request code [host] asked with.
     */
    private fun takePhoto(host: Activity): Int {
        // This takes the newest for-result start off the host's queue, so the assertion below
        // fails if the tap started any other screen.
        val asked = shadowOf(host).nextStartedActivityForResult
        assertEquals(TakePhotoActivity::class.java.name, asked.intent.component!!.className)
        // The take-photo screen is built from the exact intent the host sent, so the extras the
        // host set reach it.
        val screen = Robolectric.buildActivity(TakePhotoActivity::class.java, asked.intent).setup().get()
        OldScreens.forgetFileProviderFolders()
        (screen.supportFragmentManager.fragments.single() as TakePhotoFragment).mViewBinding.capture.performClick()
        val camera = shadowOf(screen).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = BufferedImage(1200, 900, BufferedImage.TYPE_INT_RGB)
        // Each pixel's colour comes from its position: for example, (10, 2) gets 10*7+2*13 = 96.
        // The mask keeps every value within 24 RGB bits.
        for (x in 0 until 1200) for (y in 0 until 900) photo.setRGB(x, y, (x * 7 + y * 13) and 0xffffff)
        val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)   // Android 7 and later refuse to hand a file: Uri to the camera
        // This writes the JPEG through the content resolver to the Uri the camera was given, as a
        // camera app would.
        screen.contentResolver.openOutputStream(output)!!.use { ImageIO.write(photo, "jpg", it) }
        // The camera reports success with no data intent, so the file written above is the only
        // photo there is.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null)
        assertTrue(screen.isFinishing)
        shadowOf(host).receiveResult(asked.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // When a fragment starts a request, the activity's code has extra bits above the low 16.
        // Masking them off leaves the code the page asked with.
        return asked.requestCode and 0xffff
    }

    private fun pages(activity: LicenseAuthenticationActivity): Pair<LicenseAuthenticationFragment, AuthenticationFragment> {
        // The pages can still be missing right after setup, so this polls until two fragments
        // exist. `single()` then throws if either type is missing or doubled.
        TestServer.waitFor { activity.supportFragmentManager.fragments.size == 2 }
        val fragments = activity.supportFragmentManager.fragments
        return fragments.filterIsInstance<LicenseAuthenticationFragment>().single() to fragments.filterIsInstance<AuthenticationFragment>().single()
    }

    /**
     * From the Go banner, the licence photos (nothing recognised: the fields are typed), the face photo and the
     * commit; the server stores the licence, the state becomes pending, and the banner and personal show it.
     */
    @Test
    fun verifyingFromTheGoBannerStoresTheLicenceAndTheStateBecomesPending() {
        val user = Screens.newUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val go = main.get().supportFragmentManager.fragments.filterIsInstance<GoFragment>().single()
        TestServer.waitFor { go.mViewBinding.btnAuth.text.toString() == "立即认证" }
        go.mViewBinding.btnAuth.performClick()
        val auth = Screens.follow<LicenseAuthenticationActivity>(main.get())
        val (licence, face) = pages(auth)

        licence.mViewBinding.licenseFront.performClick()
        // Each side gets its own code: the front 10002, the back 10003 and later the face 10004.
        assertEquals(10002, takePhoto(auth))
        Screens.waitToast("\u672a\u8bc6\u522b\u5230\u9a7e\u7167,\u8bf7\u91cd\u8bd5")
        // This takes the first three EditTexts in view order as name, number and validity. Fewer
        // than three would throw.
        val (name, number, validity) = Screens.views(licence.mViewBinding.root).filterIsInstance<EditText>()
        name.setText("王小明")
        number.setText("330102199001011234")
        validity.setText("2030-05-01")
        licence.mViewBinding.licenseBack.performClick()
        assertEquals(10003, takePhoto(auth))
        // Polls until the back photo's result has set the activity's vice before the licence page
        // is left.
        TestServer.waitFor { auth.vice != null }
        licence.mViewBinding.buttonDark.performClick()
        // The licence page's dark button turns the pager to the face page.
        assertEquals(1, auth.mViewBinding.licenseVp.currentItem)

        (Screens.withText(face.mViewBinding.root, "拍摄").parent as View).performClick()
        assertEquals(10004, takePhoto(auth))
        Screens.waitToast("未识别到人脸,请重试")
        face.mViewBinding.buttonDark.performClick()
        Screens.waitToast("提交成功, 请等待审核")
        val stored = Screens.state { user.driverLicAuthState to user.licence }
        assertEquals(2, stored.first)
        assertEquals("王小明", stored.second.get("name").asString)
        assertEquals("330102199001011234", stored.second.get("driverNumber").asString)
        assertTrue(stored.second.get("photo").asString.isNotEmpty())
        TestServer.waitFor { auth.isFinishing }
        assertEquals("正在审核", Screens.follow<AuthenticationStatusActivity>(auth).mViewBinding.authTitle.text.toString())

        // Pausing and resuming MainActivity gives the Go tab a new resume. After it, the banner
        // shows the review message and hides its button.
        main.pause().resume()
        TestServer.waitFor { Screens.views(go.mViewBinding.root).any { it is android.widget.TextView && it.text.toString() == "您的驾照正在审核中,请耐心等待" } }
        assertEquals(View.GONE, go.mViewBinding.btnAuth.visibility)
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        Screens.withText(personal.mViewBinding.root, "待审核")
    }

    /** Personal's licence row opens the pages for a user who has uploaded nothing. */
    @Test
    fun personalsLicenceRowOpensThePages() {
        Screens.newUser()
        val personal = Robolectric.buildActivity(PersonalActivity::class.java).setup().get()
        (Screens.withText(personal.mViewBinding.root, "未上传").parent.parent as View).performClick()
        assertEquals(LicenseAuthenticationActivity::class.java.name, Screens.startedClass(personal))
    }

    /** Each side comes back to its own request code: a photo that can't be read names its side. */
    @Test
    fun anUnreadablePhotoNamesItsSide() {
        Screens.newUser()
        val auth = Robolectric.buildActivity(LicenseAuthenticationActivity::class.java).setup().get()
        val (licence, _) = pages(auth)
        // This is a file Uri in the cache folder for a file that is never written, so reading the
        // photo fails.
        val gone = Intent().setData(Uri.fromFile(File(auth.cacheDir, "missing.jpg")))

        licence.mViewBinding.licenseFront.performClick()
        // The front side's request is answered directly with success and the missing file, without
        // running the take-photo screen.
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivity, Activity.RESULT_OK, gone)
        Screens.waitToast("\u83b7\u53d6\u9a7e\u7167\u6b63\u9875\u7167\u7247\u9519\u8bef")
        licence.mViewBinding.licenseBack.performClick()
        // The same missing file on the back side must give a different toast, which shows that
        // each result is routed by its own request code.
        shadowOf(auth).receiveResult(shadowOf(auth).nextStartedActivity, Activity.RESULT_OK, gone)
        Screens.waitToast("\u83b7\u53d6\u9a7e\u7167\u526f\u9875\u7167\u7247\u9519\u8bef")
    }
}
