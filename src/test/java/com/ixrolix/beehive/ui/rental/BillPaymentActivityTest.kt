package com.ixrolix.beehive.ui.rental

import com.alipay.sdk.app.PayTask
import com.ixrolix.beehive.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillPaymentActivityTest {
    @Before
    fun startServer() {
        TestServer.server
    }

    @After
    fun cleanUp() = Rentals.cleanUp()

    /** The bill shows the server's fee; paying from the balance settles it on the server. */
    @Test
    fun billShowsTheServersFeeAndTheBalancePaysIt() {
        val phone = Rentals.newUser(balance = 200.0)
        val bill = openBill(phone, Rentals.addCar(30.2747, 120.1550))
        val order = Rentals.order(phone)!!
        TestServer.waitFor { "¥${order.fee}" in Rentals.texts(bill.mViewBinding.billDetail) }
        assertTrue(Rentals.texts(bill.mViewBinding.billDetail).contains("0.5元/分钟"))
        // The 200 balance covers the fee, so nothing is left to pay outside the balance.
        assertEquals("¥0.0", bill.mViewBinding.totalFee.text.toString())

        Rentals.viewWithText(bill.window.decorView, "立即支付")!!.performClick()
        TestServer.waitFor { Rentals.lastToast() == "支付成功" }
        assertTrue(Rentals.order(phone)!!.paid)
        // A 0.001 tolerance absorbs the rounding in the double subtraction.
        assertEquals(200.0 - order.fee, synchronized(Rentals.state()) { Rentals.state().users.getValue(phone).balance }, 0.001)
    }

    /** Short of balance: WeChat (the default) is not installed, Alipay answers unpaid; the bill stays open. */
    @Test
    fun wechatAndAlipayLeaveTheBillUnpaid() {
        val phone = Rentals.newUser()
        val bill = openBill(phone, Rentals.addCar(30.2748, 120.1553))
        val fee = Rentals.order(phone)!!.fee
        TestServer.waitFor { bill.mViewBinding.totalFee.text.toString() == "¥$fee" }
        val pay = Rentals.viewWithText(bill.window.decorView, "立即支付")!!

        pay.performClick()
        TestServer.waitFor { Rentals.lastToast() == "请先安装微信客户端" }
        bill.mViewBinding.alipay.performClick()
        Thread.sleep(1000) // the button takes one tap a second
        pay.performClick()
        TestServer.waitFor { Rentals.lastToast() == "支付失败" }
        // The order info passed to PayTask carries the fee as total_amount.
        assertTrue(PayTask.getLastOrderInfoForTest().contains("\"total_amount\":\"$fee\""))
        assertFalse(Rentals.order(phone)!!.paid)
        assertFalse(bill.isFinishing)
    }

    /** A trip half an hour long, returned on the server; the bill as the Go tab opens it. */
    private fun openBill(phone: String, carId: String): BillPaymentActivity {
        Rentals.rentOnServer(carId)
        // The start is moved back 1,800,000 ms between renting and returning, so the server prices
        // half an hour. This is done under the state lock.
        synchronized(Rentals.state()) { Rentals.order(phone)!!.startTime -= 30 * 60_000L }
        Rentals.returnOnServer(carId)
        val main = Rentals.startMain().get()
        // Main opens the bill by itself for the unpaid order. peek waits without removing the
        // intent, and next then takes it.
        TestServer.waitFor { shadowOf(main).peekNextStartedActivity() != null }
        return Rentals.start(BillPaymentActivity::class.java, shadowOf(main).nextStartedActivity).get()
    }
}
