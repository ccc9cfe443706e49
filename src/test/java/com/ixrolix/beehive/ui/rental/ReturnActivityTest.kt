/*
 * Tests ReturnActivity, reached from the renting Go tab through the "在车上?" confirmation. It fills
 * the screen's three camera slots, the floor and the bay, then taps "完成还车" and checks the server's
 * order, balance and parking record. It also covers a short balance, a missing photo, an area the
 * server refuses, and an acknowledgement that keeps failing under a test clock. Each test rents
 * its own car and user, and [Rentals.cleanUp] closes the screens and removes the cars afterwards.
 */
package com.ixrolix.beehive.ui.rental

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.view.LoadingDialog
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.viewModel.main.GoViewModel
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import me.shaohui.bottomdialog.BaseBottomDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import com.ixrolix.beehive.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class ReturnActivityTest {
    @Before
    fun startServer() {
        TestServer.server
    }

    @After
    fun cleanUp() = Rentals.cleanUp()

    /** Three photos, the fixed location, a floor and a bay: the order ends on the server and the balance pays it. */
    @Test
    fun returnWithPhotosFloorAndBayEndsTheOrderAndPaysItFromTheBalance() {
        // A balance of 100 is enough for the fee here, so the subtraction checked below has
        // something to pay from.
        val phone = Rentals.newUser(balance = 100.0)
        val carId = Rentals.addCar(30.2746, 120.1552)
        Rentals.rentOnServer(carId)
        val main = Rentals.startMain()
        val screen = openReturn(main, carId)
        val activity = screen.get()
        // The photos and the tap must wait until the location field shows the fixed address, or
        // the parking record would lack its name.
        TestServer.waitFor { activity.mViewBinding.locationEt.text.toString() == "浙江省杭州市" }
        for (i in 0..2) takePhoto(activity, i)
        activity.mViewBinding.floorEt.performClick()
        // The bottom floor picker is a fragment whose view appears later, so the test polls before
        // pressing confirm. Confirming the default gives "地面".
        TestServer.waitFor { activity.supportFragmentManager.fragments.any { it is BaseBottomDialog && it.view != null } }
        activity.supportFragmentManager.fragments.first { it is BaseBottomDialog }.view!!.findViewById<View>(R.id.confirm).performClick()
        activity.mViewBinding.numEt.setText("B2-017")

        Rentals.viewWithText(activity.window.decorView, "完成还车")!!.performClick()
        TestServer.waitFor { activity.isFinishing }
        assertEquals("支付成功", Rentals.lastToast())
        val order = Rentals.order(phone)!!
        assertEquals(0, order.state)
        assertTrue(order.paid)
        // The new balance must equal 100 minus the server's own fee, within a 0.001 tolerance for
        // doubles.
        assertEquals(100.0 - order.fee, synchronized(Rentals.state()) { Rentals.state().users.getValue(phone).balance }, 0.001)
        // The parking info is copied under the state lock so the reads below do not race the
        // server.
        val park = synchronized(Rentals.state()) { Rentals.car(carId).parkingInfo.deepCopy() }
        assertEquals("浙江省杭州市", park.get("name").asString)
        assertEquals("地面", park.get("floor").asString)
        assertEquals("B2-017", park.get("remark").asString)
        assertEquals(3, park.getAsJsonArray("rawPhotos").size())
    }

    /**
     * A balance short of the fee: the payment is refused and the bill stays open for the bill screen
     * (paid there as in BillPaymentActivityTest.billShowsTheServersFeeAndTheBalancePaysIt).
     */
    @Test
    fun aShortBalanceLeavesTheBillOpenForTheBillScreen() {
        // Without a balance argument the user has 0, which is short of any positive fee.
        val phone = Rentals.newUser()
        val carId = Rentals.addCar(30.2745, 120.1551)
        Rentals.rentOnServer(carId)
        val main = Rentals.startMain()
        val screen = openReturn(main, carId)
        val activity = screen.get()
        TestServer.waitFor { activity.mViewBinding.locationEt.text.isNotEmpty() }
        // The floor is set on the view model directly, which skips the bottom picker.
        activity.viewModel.parkFloor.set("负一层")
        for (i in 0..2) takePhoto(activity, i)
        Rentals.viewWithText(activity.window.decorView, "完成还车")!!.performClick()
        TestServer.waitFor { Rentals.lastToast() == "创建交易失败:余额不足，请选择其他支付方式" }
        val order = Rentals.order(phone)!!
        // The order has ended but is unpaid (state 2), and the return screen stays open.
        assertEquals(2, order.state)
        assertFalse(activity.isFinishing)

        screen.pause().stop().destroy()
        shadowOf(main.get()).clearNextStartedActivities()   // the camera's
        // Restarting MainActivity makes it notice the unpaid order and start the bill screen, with
        // the order's id as "orderId".
        main.restart().start().resume()
        TestServer.waitFor { shadowOf(main.get()).peekNextStartedActivity() != null }
        val bill = shadowOf(main.get()).nextStartedActivity
        assertEquals(BillPaymentActivity::class.java.name, bill.component!!.className)
        assertEquals(order.orderId, bill.getIntExtra("orderId", 0))
    }

    /** The return's refusals: a photo missing, and a car parked outside the service area (10006). */
    @Test
    fun missingPhotoOrParkingOutsideTheAreaKeepsTheRental() {
        val phone = Rentals.newUser()
        // These coordinates lie outside the service area, so the server refuses the return.
        val carId = Rentals.addCar(30.3600, 120.2600)
        Rentals.rentOnServer(carId)
        val activity = openReturn(Rentals.startMain(), carId).get()
        TestServer.waitFor { activity.mViewBinding.locationEt.text.isNotEmpty() }
        activity.viewModel.parkFloor.set("负一层")
        takePhoto(activity, 0)
        takePhoto(activity, 1)
        Rentals.viewWithText(activity.window.decorView, "完成还车")!!.performClick()
        // The missing-photo check happens on the tap without a server round trip, so the toast can
        // be read at once.
        assertEquals("请拍摄照片", Rentals.lastToast())

        takePhoto(activity, 2)
        Thread.sleep(1000) // the button takes one tap a second
        Rentals.viewWithText(activity.window.decorView, "完成还车")!!.performClick()
        TestServer.waitFor { Rentals.lastToast() == "此区域无法还车,请行驶至运营区域" }
        // After both refusals the order is still renting (state 1).
        assertEquals(1, Rentals.order(phone)!!.state)
        assertFalse(activity.isFinishing)
    }

    /** An acknowledgement that the server keeps refusing ends, after a while, on its message; the screen stays for another try. */
    @Test
    fun aReturnTheServerKeepsRefusingEndsOnItsMessage() {
        val phone = Rentals.newUser()
        val carId = Rentals.addCar(30.2744, 120.1553)
        Rentals.rentOnServer(carId)
        val activity = openReturn(Rentals.startMain(), carId).get()
        TestServer.waitFor { activity.mViewBinding.locationEt.text.isNotEmpty() }
        activity.viewModel.parkFloor.set("负一层")
        for (i in 0..2) takePhoto(activity, i)
        // The TestScheduler replaces RxJava's computation timer only inside withClock, so the
        // app's retry delays advance only when the test moves the clock.
        val clock = TestScheduler()
        Rentals.withClock(clock) {
            Rentals.viewWithText(activity.window.decorView, "完成还车")!!.performClick()
            // Once one lock command has reached the car, the order is put back to renting, so the
            // server refuses every acknowledgement after that.
            Rentals.refuseTheReturn(phone, carId, locks = 1)
            // Each poll moves the test clock one second until the app gives up and shows the
            // server's message.
            TestServer.waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); Rentals.lastToast() == "请先发起还车请求" }
        }
        // Giving up must also close the loading dialog.
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing })
        assertFalse(activity.isFinishing)
        assertEquals(1, Rentals.order(phone)!!.state)
    }

    /** From the renting Go tab: "还车", confirm "在车上?", then the RETURN screen it starts. */
    private fun openReturn(main: ActivityController<MainActivity>, carId: String): ActivityController<ReturnActivity> {
        val go = Rentals.goFragment(main.get())
        TestServer.waitFor { state.get() == GoViewModel.STATE.RENTING }
        // The return button is the last child of the first panel in the car controls.
        val panel = go.mViewBinding.carControl.getChildAt(0) as ViewGroup
        panel.getChildAt(panel.childCount - 1).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("在车上?", confirm.titleView.text.toString())
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(carId, intent.getStringExtra("carId"))
        // MainActivity is paused and stopped, as it would be once the return screen covers it.
        main.pause().stop()
        // Camera permission is granted before the return screen starts, so its slots can open the
        // camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        return Rentals.start(ReturnActivity::class.java, intent)
    }

    /** Taps photo slot [i] and answers the camera with a small picture. */
    private fun takePhoto(activity: ReturnActivity, i: Int) {
        listOf(activity.mViewBinding.park1, activity.mViewBinding.park2, activity.mViewBinding.park3)[i].performClick()
        TestServer.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.action)
        // The camera answers with a 64×48 thumbnail in the "data" extra rather than a file.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)))
    }
}
