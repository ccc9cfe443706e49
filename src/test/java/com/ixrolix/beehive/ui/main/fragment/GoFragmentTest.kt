/*
 * Robolectric tests of GoFragment, the map and rental screen of the main activity, run against the
 * shared TestServer. Rentals helpers create users, cars and orders in the server's state and start
 * the main screen. The tests follow a car from its map marker and card through the agreement
 * dialog, requestRental and rentalAck to renting controls and cost. They also cover the return and
 * bill path on restart, the licence and deposit banner, the distance limit and refusals. Server
 * state is changed under synchronized(Rentals.state()), and pause/resume makes the screen read it
 * again. waitFor polls until answers from other threads have reached the views.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.view.LoadingDialog
import com.ixrolix.beehive.common.dialog.WebDialog
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.ui.NavigationActivity
import com.ixrolix.beehive.ui.main.WebActivity
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity
import com.ixrolix.beehive.ui.rental.BillPaymentActivity
import com.ixrolix.beehive.ui.rental.Rentals
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.viewModel.main.GoViewModel
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class GoFragmentTest {
    @Before
    fun startServer() {
        // Reading the server property starts the server before each test.
        TestServer.server
    }

    @After
    fun cleanUp() = Rentals.cleanUp()

    /** The server's cars and stations on the map; a tapped car's card, its price rule and navigation. */
    @Test
    fun mapShowsTheServersCarsAndATappedCarOpensItsCard() {
        // Removes the "user_cache" entry before the main screen starts, so none is cached when it
        // opens.
        Cache.get(MApplication.mApplication).remove("user_cache")
        val carId = Rentals.addCar(30.2743, 120.1556)
        val main = Rentals.startMain().get()
        val go = Rentals.goFragment(main)
        val map = go.mViewBinding.map.map
        val marker = Rentals.markerOf(go, carId)
        // Marker objects tell the kinds apart: a car marker holds a Car.CarDetail, and a station
        // marker holds a Pair whose second part is a list of CarDetail.
        val station = map.mapScreenMarkers.first { it.`object` is Pair<*, *> }.`object` as Pair<*, *>
        assertEquals(1, station.first)
        // These two cars come from the server's own state, not from addCar.
        assertEquals(setOf("LBEH0000000000002", "LBEH0000000000005"), (station.second as List<*>).map { (it as Car.CarDetail).carId }.toSet())

        // The tap loads the card with a request, so the test waits for its plate view.
        Rentals.tap(map, marker)
        TestServer.waitFor { go.mViewBinding.carDetailList.findViewById<TextView>(R.id.plate) != null }
        val card = go.mViewBinding.carDetailList
        assertEquals(Rentals.car(carId).desp, card.findViewById<TextView>(R.id.plate).text.toString())
        assertEquals("比亚迪 e5", card.findViewById<TextView>(R.id.car_model).text.toString())
        assertEquals("80%油量", card.findViewById<TextView>(R.id.fuel_text).text.toString())

        card.findViewById<TextView>(R.id.rule_text).performClick()
        val rule = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, rule.component!!.className)
        // The price rule page is built from the server's baseUrl.
        assertEquals(TestServer.server.baseUrl() + "page/price.html", rule.getStringExtra("url"))
        card.findViewById<TextView>(R.id.navi_text).performClick()
        val navigation = shadowOf(main).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, navigation.component!!.className)
        assertEquals(LatLng(30.2743, 120.1556), navigation.getParcelableExtra<LatLng>("endLatLng"))
        // The start point is the location the screen uses. The test cars are placed within a few
        // tens of metres of it.
        assertEquals(LatLng(30.2741, 120.1551), navigation.getParcelableExtra<LatLng>("startLatLng"))
    }

    /** "立即用车" on a near car: agreement, requestRental, rentalAck, then renting with its timer. */
    @Test
    fun rentNowGoesThroughTheAgreementToRentingWithItsTimer() {
        val phone = Rentals.newUser()
        val carId = Rentals.addCar(30.2739, 120.1549)
        val main = Rentals.startMain().get()
        val go = Rentals.goFragment(main)
        Rentals.tap(go.mViewBinding.map.map, Rentals.markerOf(go, carId))
        // The button reads "开始用车" once the tapped car's card is ready.
        TestServer.waitFor { go.mViewBinding.btn.text.toString() == "开始用车" }

        go.mViewBinding.btn.performClick()
        // The first tap only opens the agreement. Its button sends requestRental, and the
        // rentalAck follows.
        val agreement = ShadowDialog.getLatestDialog() as WebDialog
        assertEquals(TestServer.server.baseUrl() + "page/rent-agreement.html", agreement.url)
        agreement.button.performClick()
        TestServer.waitFor { state.get() == GoViewModel.STATE.RENTING }
        val order = Rentals.order(phone)!!
        assertEquals(carId, order.carId)
        // The server marks an order being rented with state 1.
        assertEquals(1, order.state)
        assertEquals(View.VISIBLE, go.mViewBinding.control.visibility)
        // Waiting for "已租用0分2秒" shows that the timer is running, not just drawn once.
        TestServer.waitFor { rentalLine(go, 0).startsWith("已租用0分2秒") }
    }

    /** "立即用车" with no car chosen picks the nearest free car; with none near, "附近无可用车辆". */
    @Test
    fun rentNowWithoutAChoiceTakesTheNearestFreeCar() {
        Rentals.newUser()
        // This location is about 42 km from the test cars: roughly 25 km north and 33 km east. So
        // no car counts as near.
        System.setProperty("beehive.location", "30.5000,120.5000")
        try {
            val far = Rentals.goFragment(Rentals.startMain().get())
            // The button is pressed only after a location fix, so the nearest-car search has a
            // place to start from.
            TestServer.waitFor { far.mViewBinding.viewModel!!.myLocationLatLng != null }
            far.mViewBinding.btn.performClick()
            TestServer.waitFor { Rentals.lastToast() == "附近无可用车辆" }
        } finally {
            // Clearing the property in finally gives the second half and later tests the usual
            // location again.
            System.clearProperty("beehive.location")
        }
        // Cleaning up between the halves lets the second start from a fresh screen and state.
        Rentals.cleanUp()

        val carId = Rentals.addCar(30.2740, 120.1550)
        val go = Rentals.goFragment(Rentals.startMain().get())
        // Looks up the car's marker first, so the car is among the screen's markers before the
        // button is pressed.
        Rentals.markerOf(go, carId)
        TestServer.waitFor { go.mViewBinding.viewModel!!.myLocationLatLng != null }
        go.mViewBinding.btn.performClick()
        TestServer.waitFor { go.mViewBinding.carDetailList.findViewById<TextView>(R.id.plate) != null }
        assertEquals(Rentals.car(carId).desp, go.mViewBinding.carDetailList.findViewById<TextView>(R.id.plate).text.toString())
        // With no car tapped, the button chose the added car as currCar.
        assertEquals(carId, go.currCar!!.carId)
    }

    /** While renting, lock, unlock and flash reach the server; the cost follows the server's order. */
    @Test
    fun rentingCarIsLockedUnlockedAndFlashedThroughTheServer() {
        val phone = Rentals.newUser()
        val carId = Rentals.addCar(30.2745, 120.1549)
        // The order is made on the server before start, so the screen has to restore renting from
        // it.
        Rentals.rentOnServer(carId)
        val controller = Rentals.startMain()
        val go = Rentals.goFragment(controller.get())
        // The cost line first shows the server's fee of 5.0.
        TestServer.waitFor { state.get() == GoViewModel.STATE.RENTING && rentalLine(go, 1) == "费用 5.0 元" }

        val commands = { synchronized(Rentals.state()) { Rentals.car(carId).commands.map { it.get("command").asString } } }
        // Each triple is a controller child index, the command it should send, and its toast: 1
        // locks, 0 unlocks, 2 sends "vague".
        for ((button, command, toast) in listOf(Triple(1, "lock", "锁车成功"), Triple(0, "unlock", "开锁成功"), Triple(2, "vague", "寻车指令已发送"))) {
            go.mViewBinding.controllers.getChildAt(button).performClick()
            TestServer.waitFor { Rentals.lastToast() == toast }
            assertEquals(command, commands().last())
        }
        // The last lock command was "unlock", so the car ends unlocked.
        assertFalse(Rentals.car(carId).locked)

        // Moving the start back 30 minutes makes the server price a longer trip.
        synchronized(Rentals.state()) { Rentals.order(phone)!!.startTime -= 30 * 60_000L }   // half an hour later
        controller.pause().resume()
        TestServer.waitFor { rentalLine(go, 1) != "费用 5.0 元" }
        // The shown cost equals the order's fee as the server priced it.
        assertEquals("费用 ${Rentals.order(phone)!!.fee} 元", rentalLine(go, 1))
    }

    /** On a rental restored at start, 导航 leads to the rented car. */
    @Test
    fun restoredRentalNavigatesToTheRentedCar() {
        Rentals.newUser()
        val carId = Rentals.addCar(30.2746, 120.1552)
        Rentals.rentOnServer(carId)
        val go = Rentals.goFragment(Rentals.startMain().get())
        // After the restore, the map lists only the rented car.
        TestServer.waitFor { state.get() == GoViewModel.STATE.RENTING && go.mViewBinding.viewModel!!.cars.get()!!.map { it.carId } == listOf(carId) }

        go.mViewBinding.navigation.performClick()
        val navigation = shadowOf(go.activity).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, navigation.component!!.className)
        assertEquals(LatLng(30.2746, 120.1552), navigation.getParcelableExtra<LatLng>("endLatLng"))
    }

    /** An order being returned (4) is terminated, then billed; an unpaid one (2) goes straight to the bill. */
    @Test
    fun reopeningWithAnUnfinishedOrderGoesToTheBill() {
        val phone = Rentals.newUser()
        val carId = Rentals.addCar(30.2737, 120.1556)
        Rentals.rentOnServer(carId)
        // The order is now being returned (state 4) when the screen starts.
        Rentals.requestReturnOnServer(carId)
        val controller = Rentals.startMain()
        val main = controller.get()
        val orderId = Rentals.order(phone)!!.orderId

        // The start terminates the order, shows "还车成功" and moves the order to state 2. Then it
        // opens the bill with the orderId.
        TestServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals("还车成功", Rentals.lastToast())
        assertEquals(2, Rentals.order(phone)!!.state)
        val bill = shadowOf(main).nextStartedActivity
        assertEquals(BillPaymentActivity::class.java.name, bill.component!!.className)
        assertEquals(orderId, bill.getIntExtra("orderId", 0))

        // On resume the unpaid order (2) sends the screen straight to the bill again.
        controller.pause().resume()
        TestServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(orderId, shadowOf(main).nextStartedActivity.getIntExtra("orderId", 0))
    }

    /** An acknowledgement that the server keeps refusing is asked again a while; then the loading closes on the refusal. */
    @Test
    fun aReturnTheServerKeepsRefusingEndsOnItsMessage() {
        val phone = Rentals.newUser()
        val carId = Rentals.addCar(30.2738, 120.1553)
        Rentals.rentOnServer(carId)
        Rentals.requestReturnOnServer(carId)
        val main = synchronized(Rentals.state()) { Rentals.startMain().get() }   // the server answers once the screen is up
        // With TerminateAck's TRIES 10 and RETRY_SECONDS 2, giving up takes 9 waits, which is 18
        // seconds of this clock. The loop below moves it one second per poll.
        val clock = TestScheduler()
        Rentals.withClock(clock) {
            Rentals.refuseTheReturn(phone, carId, locks = 2)
            // The server's refusal message is the toast shown when the asking stops.
            TestServer.waitFor { clock.advanceTimeBy(1, TimeUnit.SECONDS); Rentals.lastToast() == "请先发起还车请求" }
        }
        // After giving up, the loading dialog is closed, no bill opens and the order stays rented
        // (1).
        assertTrue(ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().none { it.isShowing })
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(1, Rentals.order(phone)!!.state)
    }

    /** The banner asks a new user for the licence (licenseAuthentication), then the deposit (payDeposit); under review it has no button. */
    @Test
    fun bannerFollowsTheLicenceTheDepositAndTheReview() {
        // licence = 0 and deposit = 0.0 make a user who lacks both.
        val phone = Rentals.newUser(licence = 0, deposit = 0.0)
        val controller = Rentals.startMain()
        val main = controller.get()
        val go = Rentals.goFragment(main)
        TestServer.waitFor { go.mViewBinding.rlyAuthStatus.visibility == View.VISIBLE }
        assertEquals("您的驾照信息还未认证，暂时无法用车", bannerText(go))
        assertEquals("立即认证", go.mViewBinding.btnAuth.text.toString())
        go.mViewBinding.btnAuth.performClick()
        assertEquals(LicenseAuthenticationActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // Licence state 1 is enough to move the banner on to the deposit.
        synchronized(Rentals.state()) { Rentals.state().users.getValue(phone).driverLicAuthState = 1 }
        controller.pause().resume()
        TestServer.waitFor { bannerText(go) == "您还未缴纳押金，暂时无法用车" }
        assertEquals("去交押金", go.mViewBinding.btnAuth.text.toString())
        Thread.sleep(1000) // the button takes one tap a second
        go.mViewBinding.btnAuth.performClick()
        assertEquals(PayDepositActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // With licence state 2 and a deposit, the banner shows the review text and hides its
        // button.
        synchronized(Rentals.state()) { Rentals.state().users.getValue(phone).apply { driverLicAuthState = 2; deposit = 1000.0 } }
        controller.pause().resume()
        TestServer.waitFor { bannerText(go) == "您的驾照正在审核中,请耐心等待" }
        assertEquals(View.VISIBLE, go.mViewBinding.rlyAuthStatus.visibility)
        assertEquals(View.GONE, go.mViewBinding.btnAuth.visibility)
    }

    /** The distance check: a car beyond RENT_DISTANCE_LIMIT (1000 m) is not rented; navigation is offered. */
    @Test
    fun carBeyondTheRentDistanceOffersNavigationInstead() {
        val phone = Rentals.newUser()
        // This car is about 0.011° of latitude north of the screen's location, about 1.22 km away,
        // so it is beyond the 1000 m limit.
        val carId = Rentals.addCar(30.2851, 120.1551)
        val go = Rentals.goFragment(Rentals.startMain().get())
        // Waiting for one of the server's own cars shows that the map has loaded its markers.
        Rentals.markerOf(go, "LBEH0000000000001")
        val map = go.mViewBinding.map.map
        TestServer.waitFor {   // the user zooms out (again, if the first fix's camera move undid it)
            // Zoom 14 brings the far car among the markers shown on screen.
            if (map.cameraPosition.zoom != 14f) map.moveCamera(CameraUpdateFactory.zoomTo(14f))
            map.mapScreenMarkers.any { (it.`object` as? Car.CarDetail)?.carId == carId }
        }
        Rentals.tap(map, Rentals.markerOf(go, carId))
        TestServer.waitFor { go.mViewBinding.btn.text.toString() == "开始用车" }

        go.mViewBinding.btn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // Confirming the distance dialog starts navigation, and no order is created.
        assertEquals("距离车辆过远", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        val navigation = shadowOf(go.activity).nextStartedActivity
        assertEquals(NavigationActivity::class.java.name, navigation.component!!.className)
        assertEquals(LatLng(30.2851, 120.1551), navigation.getParcelableExtra<LatLng>("endLatLng"))
        assertNull(Rentals.order(phone))
    }

    /** The harmless mistakes: no approved licence goes to authenticationStatus, no deposit to payDeposit. */
    @Test
    fun userWithoutLicenceOrDepositIsSentToVerifyOrPay() {
        // licence = 0 gives a user whose licence is not approved.
        val phone = Rentals.newUser(licence = 0)
        val carId = Rentals.addCar(30.2742, 120.1548)
        val go = Rentals.goFragment(Rentals.startMain().get())
        Rentals.tap(go.mViewBinding.map.map, Rentals.markerOf(go, carId))
        go.mViewBinding.btn.performClick()
        (ShadowDialog.getLatestDialog() as WebDialog).button.performClick()
        // After the agreement, the licence check answers with the "您还未认证" dialog.
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.titleView?.text?.toString() == "您还未认证" }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val auth = shadowOf(go.activity).nextStartedActivity
        assertEquals(AuthenticationStatusActivity::class.java.name, auth.component!!.className)
        // The status extra carries the user's licence state, 0.
        assertEquals(0, auth.getIntExtra("status", -1))

        // With licence state 1 but no deposit, the same steps lead to PayDeposit instead.
        synchronized(Rentals.state()) { Rentals.state().users.getValue(phone).apply { deposit = 0.0; driverLicAuthState = 1 } }
        Thread.sleep(1000) // the button takes one tap a second
        go.mViewBinding.btn.performClick()
        (ShadowDialog.getLatestDialog() as WebDialog).button.performClick()
        TestServer.waitFor { shadowOf(go.activity).peekNextStartedActivity() != null }
        assertEquals(PayDepositActivity::class.java.name, shadowOf(go.activity).nextStartedActivity.component!!.className)
        assertNull(Rentals.order(phone))
    }

    /** rentalAck refusals: a licence withdrawn or a deposit gone after the car was reserved. */
    @Test
    fun rentalAckRefusesWithoutLicenceOrDeposit() {
        val phone = Rentals.newUser()
        val first = Rentals.addCar(30.2740, 120.1553)
        val second = Rentals.addCar(30.2738, 120.1553)
        val go = Rentals.goFragment(Rentals.startMain().get())
        val user = { synchronized(Rentals.state()) { Rentals.state().users.getValue(phone) } }

        // The licence is withdrawn while rentalAck is still queued, so the refusal comes from
        // rentalAck.
        rentUntilReserved(go, first)
        synchronized(Rentals.state()) { user().driverLicAuthState = 0 }
        TestServer.waitFor { Rentals.lastToast() == "未认证" }

        synchronized(Rentals.state()) { user().driverLicAuthState = 1 }
        Thread.sleep(1000) // the button takes one tap a second
        Rentals.tap(go.mViewBinding.map.map, Rentals.markerOf(go, second))
        rentUntilReserved(go, second)
        synchronized(Rentals.state()) { user().deposit = 0.0 }
        // A deposit removed after the reservation gets "押金不足" from rentalAck.
        TestServer.waitFor { Rentals.lastToast() == "押金不足" }
        // After the refusal the screen is back in RELEASE, and no order exists.
        assertEquals(GoViewModel.STATE.RELEASE, state.get())
        assertNull(Rentals.order(phone))
    }

    /** Taps the car and "立即用车", agrees, and stops once the server has reserved it (before rentalAck). */
    private fun rentUntilReserved(go: GoFragment, carId: String) {
        Rentals.tap(go.mViewBinding.map.map, Rentals.markerOf(go, carId))
        go.mViewBinding.btn.performClick()
        (ShadowDialog.getLatestDialog() as WebDialog).button.performClick()
        // One main-looper task at a time: the answer to requestRental, which sends rentalAck, stays queued.
        val end = System.currentTimeMillis() + 10_000
        // The loop stops as soon as the car is reserved, within a 10 s limit.
        while (Rentals.car(carId).reservedBy == null) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // When the main looper is idle, the answer has not yet come from the server's thread,
            // so the test sleeps and looks again.
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) else shadowOf(Looper.getMainLooper()).runOneTask()
        }
    }

    /**
     * The banner's text is the first child of its first child.
     */
    private fun bannerText(go: GoFragment) =
            ((go.mViewBinding.rlyAuthStatus.getChildAt(0) as ViewGroup).getChildAt(0) as TextView).text.toString()

    /** The renting card's time text (0) and cost text (1). */
    private fun rentalLine(go: GoFragment, i: Int) =
            ((go.mViewBinding.carRentCost.getChildAt(0) as ViewGroup).getChildAt(i) as TextView).text.toString()
}
