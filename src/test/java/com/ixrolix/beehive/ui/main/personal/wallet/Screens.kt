package com.ixrolix.beehive.ui.main.personal.wallet

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.google.gson.JsonObject
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItemDecoration
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.util.AlertUtil
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import rentalserver.State
import java.util.concurrent.atomic.AtomicInteger

/** What the wallet and verification tests share: own users, the server's state, screens as the app opens them. */
object Screens {
    /**
     * Each test's start: the server, and no dialog of an earlier test left in AlertUtil (its looper is gone, so
     * closing it, as the next toast does, would fail).
     */
    fun fresh() {
        TestServer.server
        AlertUtil::class.java.getDeclaredField("sAlertUtil").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starting from the clock lets runs that share a server rarely reuse a phone. Values stay
     * below 8 digits, so the phone is always 11 digits.
     */
    private val serial = AtomicInteger((System.nanoTime() % 1_000_000).toInt())

    /**
     * Registers a new user through the server's SMS flow, gives its server record [setup], logs in as it (the app's
     * cached user) and returns the record.
     */
    fun newUser(setup: State.User.() -> Unit = {}): State.User {
        TestServer.server
        // A serial of 123457 gives "13900123457".
        val phone = "139" + String.format("%08d", serial.incrementAndGet())
        val service = Api.instance.service
        service.fetchCaptcha(phone).blockingFirst()
        service.register(RegisterRequest("device", "", phone, "123456", TestServer.server.lastCaptcha(phone))).blockingFirst()
        // setup runs under the state lock, like every other change to the state.
        val user = state { users[phone]!!.apply(setup) }
        TestServer.loginAs(phone)
        return user
    }

    fun <T> state(block: State.() -> T): T {
        val s = TestServer.server.state()
        // All reads and writes hold the lock of the state object, the same lock that Rentals
        // takes.
        return synchronized(s) { s.block() }
    }

    /** A ledger record as the server keeps it. */
    fun record(type: Int, amount: Double, description: String, createTime: Long): JsonObject {
        val r = JsonObject()
        // createTime doubles as the id, so two records made in the same millisecond share an id.
        r.addProperty("id", createTime)
        r.addProperty("createTime", createTime)
        r.addProperty("type", type)
        r.addProperty("amount", amount)
        r.addProperty("balance", 0)
        r.addProperty("description", description)
        return r
    }

    /**
     * Order ids start 900000 plus ten times the clock's last four digits. For example, 1234 gives
     * 912340, and the first id is 912341.
     */
    private val orderIds = AtomicInteger(900_000 + (System.nanoTime() % 10_000).toInt() * 10)

    /**
     * A trip of [minutes] that [user] has returned and not paid (state 2), as the server's rental flow leaves it;
     * the server prices it when asked. With [paid] it is settled from the balance for that amount (state 0).
     */
    fun trip(user: State.User, minutes: Int, paid: Double? = null): State.Order = state {
        val o = State.Order()
        o.orderId = orderIds.incrementAndGet()
        o.mobileNo = user.mobileNo
        o.carId = cars.keys.first()
        o.stopTime = now()
        // 61 minutes is 3,660,000 ms before the stop.
        o.startTime = o.stopTime - minutes * 60_000L
        o.startLatitude = 30.2751
        o.startLongitude = 120.1561
        o.stopLatitude = 30.2751
        o.stopLongitude = 120.1561
        o.state = 2
        if (paid != null) {
            o.fee = paid
            // A paid trip is settled entirely from the balance: fee and account payment are equal.
            o.accountPay = paid
            o.paid = true
            o.state = 0
        }
        orders[o.orderId] = o
        o
    }

    /** Launches the activity that [from] started last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> follow(from: Activity): T {
        // nextStartedActivity removes the intent it returns, so each call sees the next intent
        // that was started.
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("nothing started")
        return launch(intent)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        // The class comes from the intent's component, so only explicit intents work. A wrong T
        // fails at the caller's cast.
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * This also removes the intent, so repeated checks each see a new start.
     */
    fun startedClass(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /** Texts of the toasts shown so far in this test. */
    fun toasts(): List<String> = ShadowDialog.getShownDialogs().filterIsInstance<ToastDialog>().map { it.getText() }

    /**
     * This matches any toast shown so far in the test, not only the latest one.
     */
    fun waitToast(text: String) = TestServer.waitFor { toasts().contains(text) }

    /** The views under [root], depth first. */
    fun views(root: View): List<View> =
            if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    fun withText(root: View, text: String): TextView =
            views(root).filterIsInstance<TextView>().firstOrNull { it.text.toString() == text } ?: throw AssertionError("no \"$text\"")

    /** The list's rows once [count] are laid out. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        try {
            // Rows must be both in the adapter and laid out: a row that is not laid out cannot be
            // clicked or read.
            TestServer.waitFor { list.adapter?.itemCount == count && list.childCount == count }
        } catch (e: IllegalStateException) {
            throw AssertionError("rows: ${list.adapter?.itemCount} items, ${list.childCount} laid out, ${list.width}x${list.height}; $count expected")
        }
        return (0 until count).map { list.getChildAt(it) }
    }

    /** The month headers the list's group decoration puts above its rows: row position to header text. */
    fun groupHeaders(list: RecyclerView, count: Int): Map<Int, String> {
        val rows = rows(list, count)
        val decoration = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<GroupItemDecoration>().single()
        val header = GroupItemDecoration::class.java.getDeclaredField("groupView").apply { isAccessible = true }.get(decoration) as View
        val out = LinkedHashMap<Int, String>()
        rows.forEachIndexed { i, row ->
            val offset = Rect()
            decoration.getItemOffsets(offset, row, list, RecyclerView.State())
            // A row given a top offset is one that the decoration puts a header above.
            if (offset.top > 0) out[i] = views(header).filterIsInstance<TextView>().joinToString { it.text }
        }
        return out
    }
}
