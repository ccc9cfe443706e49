package com.ixrolix.beehive.ui.main.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.requestEntity.FissionOrderRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderWithoutCouponRequest
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.base.view.ToastDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import rentalserver.State

/**
 * Users of the share-tab tests: registered on the server for each test, so no seed user changes.
 * The logged-in user is the last one registered (or [TestServer.loginAs]).
 */
object ShareTabFixtures {
    /**
     * Seeded from the clock so phones differ between runs. Example: next = 123456 gives
     * "13960123456".
     */
    private var next = (System.nanoTime() % 1_000_000).toInt()

    /** Registers a new user through the app's API and logs them in; returns the phone. */
    fun register(): String {
        val phone = "139" + String.format("%08d", 60_000_000 + next++)
        val service = Api.instance.service
        // Fetching the captcha first gives the server a code for lastCaptcha to read back.
        service.fetchCaptcha(phone).blockingFirst()
        val code = TestServer.server.lastCaptcha(phone)!!
        val user = service.register(RegisterRequest("device", "", phone, "123456", code)).blockingFirst().data
        // The app reads the logged-in user from "user_cache", so the last registered user is the
        // one logged in.
        Cache.get(MApplication.mApplication).put("user_cache", user)
        return phone
    }

    /** The server-side user, to set or read fields under the state's lock. */
    fun <T> user(phone: String, block: State.User.() -> T): T =
        synchronized(TestServer.server.state()) { TestServer.server.state().users[phone]!!.block() }

    /** A licence approved and the deposit paid, as the back office would record them. */
    fun verify(phone: String) = user(phone) {
        driverLicAuthState = 1
        deposit = 1000.0
    }

    /**
     * A registered, verified user who orders package [packageId] and pays it from the balance
     * through the app's API, so the server gives them a car; logged in. [release] gives it back.
     */
    fun owner(packageId: Int = 1): String {
        val phone = register()
        verify(phone)
        // Enough balance for any package, including the 3299.0 instalment renewal paid from it
        // later.
        user(phone) { balance = 50_000.0 }
        val service = Api.instance.service
        val order = service.createFissionOrder(FissionOrderRequest(packageId, 0, "", 0)).blockingFirst()
        // A failed order fails here with the server's own message, not in a later wait.
        check(order.result == "10000") { order.errMsg }
        val paid = service.payFissionWithoutCoupon(PayFissionOrderWithoutCouponRequest(order.id, 6, "0", "0")).blockingFirst()
        check(paid.result == "10000") { paid.errMsg }
        return phone
    }

    /**
     * [renter] (named 钱七) rented [owner]'s shared car from 3 to 1 hours ago and parked it at
     * "武林广场停车场 B2层", as the server records a finished trip; the package started a day ago.
     * Returns the order id, for [release].
     */
    fun lastTrip(owner: String, renter: String): Int = synchronized(TestServer.server.state()) {
        val st = TestServer.server.state()
        val now = st.now()
        st.users[renter]!!.username = "钱七"
        val pkg = st.users[owner]!!.pkg
        // The package started a day ago, before the trip, which began 3 hours ago.
        pkg.startTime = now - 86_400_000L
        val order = State.Order().apply {
            // The id is in 900000..999999. % binds before +, so next = 100123 gives 900123.
            orderId = 900_000 + next++ % 100_000
            mobileNo = renter
            carId = pkg.vinNum
            state = 2
            paid = true
            // The trip runs from 3 hours ago to 1 hour ago, 2 hours in all, shown as "2.0" on the
            // vehicle page.
            startTime = now - 3 * 3_600_000L
            stopTime = now - 3_600_000L
        }
        st.orders[order.orderId] = order
        st.cars[pkg.vinNum]!!.parkingInfo = JsonObject().apply {
            addProperty("name", "武林广场停车场 B2层")
            add("rawPhotos", JsonArray())
        }
        order.orderId
    }

    /**
     * Moves [owner]'s subscription to a new car at (lat, lng), made like the seed's shared car:
     * shared, with the owner's next use booked in 5 hours. A new car, so the Go map has no marker of
     * it from earlier tests (it keeps its markers file-wide). [release] removes it.
     */
    fun sharedNewCar(owner: String, lat: Double, lng: Double): String = synchronized(TestServer.server.state()) {
        val st = TestServer.server.state()
        val gson = Gson()
        // A JSON round trip copies the seed car, so the new car shares no objects with it.
        val car = gson.fromJson(gson.toJson(st.cars["LBEH0000000000004"]), State.Car::class.java).apply {
            // The "LBEH00000000P6" prefix is what release uses to remove cars made here. The
            // suffix wraps at 1000.
            carId = "LBEH00000000P6" + String.format("%03d", next++ % 1000)
            desp = "浙A·P6" + carId.takeLast(3)
            latitude = lat
            longitude = lng
            // The copy starts unreserved, whatever the seed car's state is.
            reservedBy = null
        }
        st.cars[car.carId] = car
        st.users[owner]!!.pkg.apply {
            vinNum = car.carId
            isShare = 1
            nextUseTime = st.now() + 5 * 3_600_000L
        }
        car.carId
    }

    /** Ends the subscription on the server, so its car is free for other tests. */
    fun release(phone: String, vararg trips: Int) = synchronized(TestServer.server.state()) {
        val st = TestServer.server.state()
        // An owner whose package is already gone is skipped. Only cars made here are removed,
        // while seed cars keep their entry with parkingInfo cleared.
        st.users[phone]!!.pkg?.let {
            st.cars[it.vinNum]!!.parkingInfo = null
            if (it.vinNum.startsWith("LBEH00000000P6")) st.cars.remove(it.vinNum)
        }
        st.users[phone]!!.pkg = null
        trips.forEach { st.orders.remove(it) }
    }

    /** The location permissions that the map tabs ask for, granted as a user who allowed them. */
    fun grantLocation() = shadowOf(MApplication.mApplication).grantPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)

    private val started = ArrayList<ActivityController<out Activity>>()

    /** Starts a screen as the system does (created, started, resumed, shown); [closeAll] ends it. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { started.add(it) }.get()

    /**
     * Closes the test's toasts and screens, as leaving the app does: the app keeps the last toast
     * (AlertUtil), its message bus (RxBus) and the Go map's markers file-wide, so screens left
     * open would act in later tests.
     */
    fun closeAll() {
        // Open toasts would otherwise be taken by a later test's getLatestDialog.
        ShadowDialog.getShownDialogs().filter { it is ToastDialog && it.isShowing }.forEach { it.dismiss() }
        // Newest first. Screens already destroyed by the app are skipped.
        started.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        started.clear()
    }

    /** The next activity that [activity] started, skipping the platform's permission requests; waits for one. */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        TestServer.waitFor {
            // Drains started intents until one is not a permission request. Skipped requests are
            // consumed.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.action != PackageManager.ACTION_REQUEST_PERMISSIONS }
            intent != null
        }
        return intent!!
    }

    /**
     * Answers the permission request that [activity] made (waits for it), as the user does in the
     * system's dialog; a grant is kept by the system.
     */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        TestServer.waitFor { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // A grant is recorded on the application, so later permission checks pass. A denial is
        // only answered.
        if (granted) shadowOf(MApplication.mApplication).grantPermissions(*request.requestedPermissions)
        val results = IntArray(request.requestedPermissions.size) {
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
    }

    /** Every view under [root] (root included). */
    fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /** The texts of the shown TextViews under [root]. */
    fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Throws if no TextView under root has exactly this text.
     */
    fun textView(root: View, text: String): TextView =
        views(root).filterIsInstance<TextView>().first { it.text.toString() == text }
}
