/*
 * Checks the deposit refund progress page, opened from the wallet while a refund runs on the
 * server. It is checked first with the server's single timeline step and then with the timeline
 * emptied.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.widget.TextView
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.requestEntity.RefundRequest
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.RefundScheduleActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RefundScheduleActivityTest {

    @Before
    fun start() = Screens.fresh()

    /**
     * The wallet is first awaited until its deposit label shows the refunding state, so that the
     * deposit click is expected to open the refund schedule.
     */
    private fun openFromWallet(): RefundScheduleActivity {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        TestServer.waitFor { wallet.mViewBinding.deposit.text.toString() == "押金    1000.0元(退款中)" }
        wallet.mViewBinding.deposit.performClick()
        return Screens.follow(wallet)
    }

    /** A running deposit refund shows the server's timeline; an empty timeline shows "暂无退款进度信息". */
    @Test
    fun theRunningRefundShowsTheServersTimeline() {
        val user = Screens.newUser { driverLicAuthState = 1; deposit = 1000.0 }
        // The app has no screen that asks for a refund: the server is asked directly.
        Api.instance.service.requestRefund(RefundRequest()).blockingFirst()
        val refund = Screens.state { refunds.single { it.get("mobileNo").asString == user.mobileNo } }

        val page = openFromWallet()
        // The schedule holds one child per step; a new request is expected to have exactly one.
        TestServer.waitFor { page.mViewBinding.scheduleList.childCount == 1 }
        val step = Screens.views(page.mViewBinding.scheduleList).filterIsInstance<TextView>().map { it.text.toString() }
        // The step's time is the refund's createTime formatted to the minute in the default time
        // zone, the form the page shows.
        assertEquals(listOf("退款申请已提交，等待审核", SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(refund.get("createTime").asLong))), step)

        // The timeline is replaced with the string "[]", which the page reads as having no steps.
        Screens.state { refund.addProperty("timeline", "[]") }
        val empty = openFromWallet()
        Screens.waitToast("暂无退款进度信息")
        assertEquals(0, empty.mViewBinding.scheduleList.childCount)
    }
}
