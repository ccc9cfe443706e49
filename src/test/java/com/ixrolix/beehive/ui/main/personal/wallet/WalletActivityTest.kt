/*
 * Opens the wallet from the main screen's drawer entry and checks its balance, share-income and
 * deposit texts against values seeded on the server. It then taps each of the six entries and
 * checks which activity each one starts.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.view.View
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.personal.wallet.Screens.follow
import com.ixrolix.beehive.ui.main.personal.wallet.Screens.startedClass
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @Before
    fun start() = Screens.fresh()

    /** The drawer's wallet shows the server's balance and share revenue; each entry opens its page. */
    @Test
    fun drawersWalletShowsTheServersFiguresAndOpensEachPage() {
        val user = Screens.newUser()
        Screens.state {
            user.balance = 66.6
            // A single share-income record of 12.5 dated now counts both in the total and in this
            // month.
            user.records.add(0, Screens.record(2, 12.5, "车辆分享收入", now()))
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (Screens.withText(main.mViewBinding.root, "我的钱包").parent as View).performClick()
        val wallet = follow<WalletActivity>(main)

        TestServer.waitFor { wallet.mViewBinding.balance.text.toString() == "66.6" }
        assertEquals("分享收入    累计12.5元  本月12.5元", wallet.mViewBinding.shareBalance.text.toString())
        // A new user has a deposit of 0.0, because newUser was given no setup.
        TestServer.waitFor { wallet.mViewBinding.deposit.text.toString() == "押金    0.0元" }

        val b = wallet.mViewBinding
        val pages = listOf(b.balanceDetail to BalanceDetailActivity::class.java, b.coupon to CouponActivity::class.java,
                b.integral to IntegralActivity::class.java, b.shareBalance to ShareBalanceActivity::class.java,
                b.invoice to InvoiceActivity::class.java, b.deposit to PayDepositActivity::class.java)
        // startedClass consumes the intent it reads, so each click is checked against only the
        // activity it started.
        for ((entry, page) in pages) {
            entry.performClick()
            assertEquals(page.name, startedClass(wallet))
        }
    }
}
