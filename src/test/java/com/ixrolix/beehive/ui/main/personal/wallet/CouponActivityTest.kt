/*
 * Robolectric tests of the coupon page: redeeming a code from the wallet, and picking a coupon for
 * a bill. Coupons are added by calling the API directly, or by changing the server state, before
 * any screen is built. A pick is handed back to the bill by reading the coupon page's result and
 * delivering it to the bill by hand. The bill's coupon row, its amounts, the balance line and the
 * WeChat choice are then checked against the coupon picked.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.chenenyu.router.Router
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.requestEntity.ActivateCouponRequest
import com.ixrolix.beehive.ui.rental.BillPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponActivityTest {

    @Before
    fun start() = Screens.fresh()

    /**
     * CheckBox is itself a TextView, so it is left out to keep only the row's own texts.
     */
    private fun texts(row: View) = Screens.views(row).filterIsInstance<TextView>().filter { it !is CheckBox }.map { it.text.toString() }

    /** The wallet's coupons list the user's; a code the server knows adds its coupon; an empty code leaves the button off. */
    @Test
    fun redeemingAKnownCodeAddsItsCoupon() {
        Screens.newUser()
        // Redeemed through the API, so the page already lists one coupon when it opens.
        Api.instance.service.activateCoupon(ActivateCouponRequest("PKG50")).blockingFirst()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        wallet.mViewBinding.coupon.performClick()
        val page = Screens.follow<CouponActivity>(wallet)
        val b = page.mViewBinding
        assertTrue(texts(Screens.rows(b.couponList, 1)[0]).containsAll(listOf("50.0", "套餐立减券")))
        // With the code field empty, the redeem button starts off disabled.
        assertFalse(b.activate.isEnabled)

        // The code is typed in lower case and is still redeemed.
        b.couponCode.setText("welcome10")
        TestServer.waitFor { b.activate.isEnabled }
        b.activate.performClick()
        Screens.waitToast("兑换成功")
        // The list reloads after the server's answer, so the wait is for a second item.
        TestServer.waitFor { b.couponList.adapter!!.itemCount == 2 }
        assertTrue(texts(Screens.rows(b.couponList, 2)[1]).containsAll(listOf("10.0", "新人行程券")))
        // The code field is cleared after a success, which is why the button turns off again.
        assertEquals("", b.couponCode.text.toString())
        TestServer.waitFor { !b.activate.isEnabled }
    }

    /** Picked from a bill, the coupon comes off the bill; tapped again there, the pick is cancelled. */
    @Test
    fun aCouponPickedForABillReturnsToItAndTappingItAgainCancels() {
        val user = Screens.newUser()
        Api.instance.service.activateCoupon(ActivateCouponRequest("WELCOME10")).blockingFirst()
        // The coupon's id is read from the server state, to be compared with the id the page hands
        // back.
        val couponId = Screens.state { user.coupons.single().get("couponId").asString }
        val order = Screens.trip(user, 30)
        val home = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        Router.build("billPayment").with("orderId", order.orderId).go(home)
        val bill = Screens.follow<BillPaymentActivity>(home)
        // The count text appears once the bill has loaded the coupons it can use.
        TestServer.waitFor { bill.mViewBinding.couponCount.text.toString() == "1张可用" }

        val picked = pickFromBill(bill)
        // The result intent carries the picked coupon's id under "id".
        assertEquals(couponId, shadowOf(picked).resultIntent.getStringExtra("id"))
        assertEquals("-10.0", bill.mViewBinding.coupon.rightString)
        assertEquals(View.GONE, bill.mViewBinding.couponCount.visibility)

        Thread.sleep(1100) // the row takes one tap a second
        val again = pickFromBill(bill)
        // Opened again, the page shows the picked coupon checked, and tapping it hands back an
        // empty id, which takes the coupon off the bill.
        assertTrue(Screens.views(again.mViewBinding.couponList).filterIsInstance<CheckBox>().single().isChecked)
        assertEquals("", shadowOf(again).resultIntent.getStringExtra("id"))
        assertEquals("", bill.mViewBinding.coupon.rightString)
        assertEquals(View.VISIBLE, bill.mViewBinding.couponCount.visibility)
        // Cancelling the pick leaves the coupon unused on the server.
        assertFalse(Screens.state { user.coupons.single().get("used").asBoolean })
    }

    /** The balance pays only what the coupon leaves; a smaller coupon that leaves a rest hands it back to WeChat. */
    @Test
    fun theBalancePaysWhatTheCouponLeavesAndASmallerCouponLeavesTheRestToWeChat() {
        val user = Screens.newUser { balance = 8.0 }
        Api.instance.service.activateCoupon(ActivateCouponRequest("WELCOME10")).blockingFirst()
        // A copy of the coupon with its own id and a 5.0 amount gives the bill two to choose from.
        Screens.state { user.coupons.add(user.coupons.single().deepCopy().apply { addProperty("couponId", "5off"); addProperty("couponBalance", 5.0) }) }
        val order = Screens.trip(user, 30)
        val home = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        Router.build("billPayment").with("orderId", order.orderId).go(home)
        val bill = Screens.follow<BillPaymentActivity>(home)
        TestServer.waitFor { bill.mViewBinding.couponCount.text.toString() == "2张可用" }
        assertEquals("¥7.0", bill.mViewBinding.totalFee.text.toString()) // a 15.0 trip less the balance of 8.0

        // Two rows are awaited so that the 10.0 coupon is picked, not just the first row.
        pickFromBill(bill, 2, "10.0")
        val balanceLine = Screens.views(bill.window.decorView).filterIsInstance<TextView>().first { it.text.startsWith("余额支付") }
        // The 15.0 trip less the 10.0 coupon leaves 5.0, which the 8.0 balance covers fully, so
        // WeChat stays unchecked.
        assertEquals("余额支付5.0元", balanceLine.text.trim())
        assertFalse(bill.mViewBinding.wepay.checkBox.isChecked)

        Thread.sleep(1100) // the row takes one tap a second
        pickFromBill(bill, 2, "5.0")
        // The 15.0 trip less the 5.0 coupon leaves 10.0; the 8.0 balance pays 8.0 of it, so 2.0 is
        // left to pay by WeChat.
        assertEquals("¥2.0", bill.mViewBinding.totalFee.text.toString())
        assertTrue(bill.mViewBinding.wepay.checkBox.isChecked)
    }

    /** Opens the coupons from the bill, taps the row showing [amount] and hands the pick back to the bill. */
    private fun pickFromBill(bill: BillPaymentActivity, rows: Int = 1, amount: String? = null): CouponActivity {
        bill.mViewBinding.coupon.performClick()
        // The bill's own started intent is kept, so the result can be delivered back as the answer
        // to that request.
        val intent = shadowOf(bill).nextStartedActivity
        val page = Screens.launch<CouponActivity>(intent)
        // Takes the first row showing amount, or the first row at all when amount is null.
        val row = Screens.rows(page.mViewBinding.couponList, rows).first { amount == null || amount in texts(it) }
        (row as ViewGroup).getChildAt(0).performClick()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The two activities were built separately, so the bill gets the coupon page's result only
        // through this call.
        shadowOf(bill).receiveResult(intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        shadowOf(Looper.getMainLooper()).idle() // the bindings redraw on the next frame
        return page
    }
}
