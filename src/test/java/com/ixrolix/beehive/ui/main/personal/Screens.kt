package com.ixrolix.beehive.ui.main.personal

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.Settings
import android.support.v4.view.GravityCompat
import android.view.View
import android.widget.TextView
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Test helpers of the account area: the screen an activity started, the toast shown, own users. */
object Screens {
    /**
     * Keeps numbers unique within one run. With four digits they stay 11 long up to 9999 users;
     * for example next = 7 gives the suffix "0007".
     */
    private var next = 0

    /** Registers a fresh number through the server (SMS code read from it); returns the number. */
    fun newUser(password: String = "123456"): String {
        // Evaluated only for its side effect; the value is unused.
        TestServer.server
        val phone = "1378800" + String.format("%04d", next++)
        // The code must be requested first so that lastCaptcha has one for this number.
        Api.instance.service.fetchCaptcha(phone).blockingFirst()
        val result = Api.instance.service.register(
                RegisterRequest("device", "", phone, password, TestServer.server.lastCaptcha(phone))).blockingFirst()
        // Fails with the server's message if registration is refused.
        check(result.isSuccess) { result.msg }
        return phone
    }

    /**
     * A fresh process for each test: AlertUtil keeps the last toast and loading dialog, and
     * dismissing one left from an earlier test fails under Robolectric. Called in @Before.
     */
    fun freshDialogs() {
        // Clears the static singleton so the next use builds a new one.
        AlertUtil::class.java.getDeclaredField("sAlertUtil").apply { isAccessible = true }.set(null, null)
    }

    /** Closes what a test left open (toasts close themselves only 1.5 s later). Called in @After. */
    fun closeDialogs() {
        // Only dialogs still showing are dismissed.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
    }

    /** The main screen as the app starts it (location granted, so its map asks nothing). */
    fun main(): MainActivity {
        TestServer.server
        // a device has an Android ID (the push alias); Robolectric's is unset
        Settings.Secure.putString(MApplication.mApplication.contentResolver, Settings.Secure.ANDROID_ID, "a7c3e9f2b4d61085")
        // Granted before setup, because the map checks these permissions as the screen starts.
        shadowOf(MApplication.mApplication).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** Taps the title's user icon of the logged-in main screen and lets the drawer slide open. */
    fun openDrawer(main: MainActivity) {
        main.title.binding.titleLeftContainer.performClick()
        // the drawer slides as it is drawn, which Robolectric does only when asked
        val canvas = Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888))
        // Each draw moves the slide on, so the drawing is repeated until the drawer reports itself
        // open.
        TestServer.waitFor {
            main.window.decorView.draw(canvas)
            main.mViewBinding.usercenter.isDrawerOpen(GravityCompat.START)
        }
    }

    /** The logged-in main screen, its drawer opened and the row showing [row] tapped: the page it opens. */
    inline fun <reified T : Activity> drawerPage(row: String): T {
        val main = main()
        openDrawer(main)
        click(main, row)
        return started(main)
    }

    /** Launches the activity [from] started last, after checking it is a [T]. */
    inline fun <reified T : Activity> started(from: Activity): T = launched<T>(from).get()

    inline fun <reified T : Activity> launched(from: Activity): ActivityController<T> {
        // nextStartedActivity takes the intent off Robolectric's queue, so a later call sees the
        // next one. With none started, the class name is null and the assertion fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent?.component?.className)
        return Robolectric.buildActivity(T::class.java, intent).setup()
    }

    /** Whether a view under [root] shows exactly [text]. */
    fun shows(root: View, text: String) = withText(root, text).isNotEmpty()

    fun shows(activity: Activity, text: String) = shows(activity.window.decorView, text)

    private fun withText(root: View, text: String): List<View> {
        val found = ArrayList<View>()
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // FIND_VIEWS_WITH_TEXT matches substrings regardless of case, so TextViews are narrowed to
        // exact matches. Other views are kept as they matched on their content description.
        return found.filter { (it as? TextView)?.text?.toString() == text || it !is TextView }
    }

    /** Taps the row under [root] that shows [text] (the text itself, or the clickable row holding it). */
    fun click(root: View, text: String) {
        var view: View = withText(root, text).firstOrNull() ?: throw AssertionError("no view shows $text")
        // Walks up to the nearest clickable ancestor. If none is clickable, the topmost view is
        // tapped.
        while (!view.isClickable && view.parent is View) view = view.parent as View
        tap(view)
    }

    fun click(activity: Activity, text: String) = click(activity.window.decorView, text)

    /** Text of the last toast shown, or null. */
    fun toast(): String? = (ShadowDialog.getShownDialogs().lastOrNull { it is ToastDialog } as ToastDialog?)?.getText()

    fun waitForToast(text: String) {
        try {
            TestServer.waitFor { toast() == text }
        } catch (e: IllegalStateException) {
            throw AssertionError("expected toast $text, last shown: ${toast()}")
        }
    }

    /**
     * Weak keys let views of finished activities be collected.
     */
    private val lastTap = java.util.WeakHashMap<View, Long>()

    /** Clicks [view] as a user would: bound clicks drop a second tap within 1 s (RxUtil.filtDoubleCLick). */
    fun tap(view: View) {
        // 1100 ms is 100 ms past the 1 s window. For example, a view tapped 300 ms ago waits
        // another 800 ms.
        val wait = (lastTap[view] ?: 0L) + 1100 - System.currentTimeMillis()
        if (wait > 0) Thread.sleep(wait)
        view.performClick()
        lastTap[view] = System.currentTimeMillis()
    }

    fun cachedUser(): User? = Cache.get(MApplication.mApplication).getAsObject("user_cache") as User?

    fun user(phone: String) = synchronized(TestServer.server.state()) { TestServer.server.state().users[phone]!! }
}
