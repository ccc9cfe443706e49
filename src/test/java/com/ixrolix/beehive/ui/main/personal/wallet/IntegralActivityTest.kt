/*
 * Drives the points page from the wallet against the test server. It gives a new user 300 points,
 * exchanges the first goods row through its confirmation dialog, and checks the shown total, the
 * server's points and coupon, and the exchange history row. Each step waits for the server's
 * answer with TestServer.waitFor before it asserts, because the pages load asynchronously.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.widget.Button
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.personal.wallet.integral.ExchangeHistoryActivity
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IntegralActivityTest {

    /**
     * Screens.fresh starts the shared server and clears the AlertUtil dialog holder left by an
     * earlier test, so it must run before any screen opens.
     */
    @Before
    fun start() = Screens.fresh()

    /** The server's points; an exchange lowers them, adds the goods' coupon and shows in the history. */
    @Test
    fun exchangingGoodsLowersThePointsAndAppearsInTheHistory() {
        val user = Screens.newUser()
        // The points are set inside Screens.state, which holds the server state's lock, so the
        // write does not race the server's threads.
        Screens.state { user.points = 300 }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        wallet.mViewBinding.integral.performClick()
        val page = Screens.follow<IntegralActivity>(wallet)
        // Waiting for "300" makes sure the page has loaded the server's figure before the list is
        // read.
        TestServer.waitFor { page.mViewBinding.total.text.toString() == "300" }
        // rows waits until exactly two goods are both in the adapter and laid out; the first one
        // is exchanged.
        val goods = Screens.rows(page.mViewBinding.list, 2)[0]
        assertEquals("5元行程券", Screens.views(goods).filterIsInstance<TextView>()[0].text.toString())

        // single() also asserts that the row has exactly one button.
        Screens.views(goods).filterIsInstance<Button>().single().performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("确定使用100积分兑换5元行程券吗?", confirm.contentView!!.text.toString())
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        Screens.waitToast("兑换成功")
        // 300 less the 100 points named in the dialog leaves 200, checked on the page and then in
        // the server record.
        TestServer.waitFor { page.mViewBinding.total.text.toString() == "200" }
        assertEquals(200, Screens.state { user.points })
        assertEquals("积分兑换行程券", Screens.state { user.coupons.single().get("usageDesc").asString })

        page.mViewBinding.history.performClick()
        val history = Screens.follow<ExchangeHistoryActivity>(page)
        // Only the first three texts of the single history row are compared: the points after, the
        // description and the change of -100.
        val record = Screens.views(Screens.rows(history.mViewBinding.list, 1)[0]).filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf("200", "兑换 5元行程券", "-100"), record.take(3))
    }
}
