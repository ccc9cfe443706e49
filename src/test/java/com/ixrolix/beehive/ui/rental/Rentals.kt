package com.ixrolix.beehive.ui.rental

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.google.gson.Gson
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.curClusterId
import com.ixrolix.beehive.common.extension.curOrderId
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.RequestRentalRequest
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.GoFragment
import com.ixrolix.beehive.viewModel.main.GoViewModel
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rentalserver.State

/** Shared steps of the Go tab and rental tests: own users and own cars on the server, the Go tab, the map. */
object Rentals {
    private var next = 0
    private var nextCar = 0
    private val addedCars = mutableListOf<String>()
    private val screens = mutableListOf<ActivityController<*>>()

    fun state(): State = TestServer.server.state()

    /** Registers a new user through the server, sets licence and deposit, logs in; returns the phone. */
    fun newUser(licence: Int = 1, deposit: Double = 1000.0, balance: Double = 0.0): String {
        val phone = synchronized(state()) {
            generateSequence { "1390505%04d".format(++next) }.first { !state().users.containsKey(it) }
        }
        Api.instance.service.fetchCaptcha(phone).blockingFirst()
        Api.instance.service.register(RegisterRequest("device", "", phone, "123456", TestServer.server.lastCaptcha(phone))).blockingFirst()
        synchronized(state()) {
            state().users.getValue(phone).apply {
                driverLicAuthState = licence
                this.deposit = deposit
                this.balance = balance
            }
        }
        TestServer.loginAs(phone)
        return phone
    }

    /** Puts a car of this test's own on the server (the seed's defaults); [cleanUp] takes them away. */
    fun addCar(lat: Double, lng: Double): String {
        synchronized(state()) {
            val id = generateSequence { "LTEST%012d".format(++nextCar) }.first { !state().cars.containsKey(it) }
            val json = state().seed.getAsJsonObject("carDefaults").deepCopy()
            json.addProperty("carId", id)
            json.addProperty("desp", "浙A·T" + id.takeLast(4))
            json.addProperty("bluetoothName", "BT" + id.takeLast(4))
            json.addProperty("latitude", lat)
            json.addProperty("longitude", lng)
            state().cars[id] = Gson().fromJson(json, State.Car::class.java)
            addedCars += id
            return id
        }
    }

    /**
     * Closes this test's screens (a Go tab left open would go on drawing into the map registry the
     * next test's Go tab shares), takes its cars off the server and puts the Go tab's process-wide
     * state back to a fresh start's.
     */
    fun cleanUp() {
        screens.asReversed().filter { !it.get().isDestroyed }.forEach { it.close() }
        screens.clear()
        synchronized(state()) { addedCars.forEach { state().cars.remove(it) } }
        addedCars.clear()
        com.ixrolix.beehive.common.extension.state.set(GoViewModel.STATE.RELEASE)
        curCarId = ""
        curClusterId = -1
        curOrderId = 0
        myLatLng = null
    }

    fun car(id: String): State.Car = synchronized(state()) { state().cars.getValue(id) }

    fun order(phone: String): State.Order? = synchronized(state()) { state().orders.values.lastOrNull { it.mobileNo == phone } }

    /** Rents [carId] as the logged-in user the way the app's requests do (reserve, acknowledge). */
    fun rentOnServer(carId: String) {
        Api.instance.service.requestRental(RequestRentalRequest(carId)).blockingFirst()
        Api.instance.service.rentalAck(RequestRentalRequest(carId)).blockingFirst()
    }

    /** Asks the server to end the rental of [carId] (the order goes to state 4). */
    fun requestReturnOnServer(carId: String) {
        Api.instance.service.requestTerminate(ReqTerminateRequest(carId)).blockingFirst()
    }

    /** The app from its start: MainActivity with location granted; the Go tab is its first page. */
    fun startMain(): ActivityController<MainActivity> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
        return start(MainActivity::class.java, null)
    }

    /** Starts a screen with the intent the app started it with; [cleanUp] closes it. */
    fun <T : Activity> start(type: Class<T>, intent: Intent?): ActivityController<T> =
            Robolectric.buildActivity(type, intent).setup().also { screens += it }

    fun goFragment(main: MainActivity): GoFragment =
            main.supportFragmentManager.fragments.first { it is GoFragment } as GoFragment

    /** Waits until the Go map shows the car and returns its marker. */
    fun markerOf(go: GoFragment, carId: String): Marker {
        TestServer.waitFor { go.mViewBinding.map.map.mapScreenMarkers.any { (it.`object` as? Car.CarDetail)?.carId == carId } }
        return go.mViewBinding.map.map.mapScreenMarkers.first { (it.`object` as? Car.CarDetail)?.carId == carId }
    }

    /** A tap on a marker: the map hands it to the app's marker listener. */
    fun tap(map: AMap, marker: Marker) {
        val field = AMap::class.java.getDeclaredField("markerClickListener").apply { isAccessible = true }
        (field.get(map) as AMap.OnMarkerClickListener).onMarkerClick(marker)
    }

    /** Ends the rental of [carId] on the server (request and acknowledgement): the order awaits payment (2). */
    fun returnOnServer(carId: String) {
        requestReturnOnServer(carId)
        Api.instance.service.terminateAck(ReqTerminateRequest(carId)).blockingFirst()
    }

    /**
     * Lets the app's return request (its loading "正在创建还车请求") reach the server, then puts the order back to
     * renting before the app hears the answer, so the server refuses every acknowledgement; the car then has [locks] locks.
     */
    fun refuseTheReturn(phone: String, carId: String, locks: Int) {
        val end = System.currentTimeMillis() + 10_000
        while (ShadowDialog.getShownDialogs().none { it.isShowing && "正在创建还车请求" in texts(it.window!!.decorView) }) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).runOneTask()   // one at a time: the request's answer waits in the queue
            Thread.sleep(5)
        }
        while (synchronized(state()) { car(carId).commands.count { it.get("command").asString == "lock" } } < locks) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
        synchronized(state()) { order(phone)!!.state = 1 }
    }

    /** Runs [steps] with [clock] as RxJava's timer clock (the app's delays wait for it); the real clock comes back after. */
    fun withClock(clock: TestScheduler, steps: () -> Unit) {
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            steps()
        } finally {
            RxJavaPlugins.reset()
        }
    }

    fun lastToast(): String? = ShadowDialog.getShownDialogs().filterIsInstance<ToastDialog>().lastOrNull()?.getText()

    /** The texts of the TextViews under [view]. */
    fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString())
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** The first TextView under [view] that shows [text]. */
    fun viewWithText(view: View, text: String): View? = if (view is TextView && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { viewWithText(g.getChildAt(it), text) }.firstOrNull() }
}
