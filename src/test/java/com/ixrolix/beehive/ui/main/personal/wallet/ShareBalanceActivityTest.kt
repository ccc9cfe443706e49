/*
 * Drives the share-income page from the wallet against the test server. With 20.5 of income, the
 * withdrawal is confirmed and then checked on screen and in the server's user record. With no
 * income, the withdraw button stays disabled.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.widget.TextView
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.common.dialog.CommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareBalanceActivityTest {

    @Before
    fun start() = Screens.fresh()

    /** With income to withdraw, the confirmed request empties it on the server and "申请提现成功" shows. */
    @Test
    fun withdrawingTheShareIncomeReachesTheServer() {
        val user = Screens.newUser()
        // The income is set through Screens.state so that the write holds the server state's lock.
        Screens.state { user.shareBalance = 20.5 }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        wallet.mViewBinding.shareBalance.performClick()
        val page = Screens.follow<ShareBalanceActivity>(wallet)
        TestServer.waitFor { page.mViewBinding.balance.text.toString() == "20.5" }
        assertTrue(page.mViewBinding.withdraw.isEnabled)
        // withText throws if the 20% fee notice is missing from the info block.
        Screens.withText(page.mViewBinding.withdrawInfoContent, "平台收取20%服务费")

        page.mViewBinding.withdraw.performClick()
        // The confirmation is a support AlertDialog, so its text is found under
        // android.R.id.message.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("提现将收取20%的手续费, 确定提现吗?", confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The success dialog appears only after the server answers, so the test waits for it.
        TestServer.waitFor { ShadowDialog.getLatestDialog() is CommonDialog }
        assertEquals("申请提现成功", (ShadowDialog.getLatestDialog() as CommonDialog).titleView.text.toString())
        assertEquals(0.0, Screens.state { user.shareBalance }, 0.0)
        // The first ledger record holds the whole 20.5 withdrawn, as -20.5.
        assertEquals(-20.5, Screens.state { user.records[0].get("amount").asDouble }, 0.0)
        // After the reload the balance is 0.0 and the button goes off, the same state as in the
        // no-income test.
        TestServer.waitFor { !page.mViewBinding.withdraw.isEnabled }
        assertEquals("0.0", page.mViewBinding.balance.text.toString())
    }

    /** With nothing to withdraw, the button stays off. */
    @Test
    fun withNoIncomeTheButtonIsOff() {
        Screens.newUser()
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        wallet.mViewBinding.shareBalance.performClick()
        val page = Screens.follow<ShareBalanceActivity>(wallet)
        TestServer.waitFor { page.mViewBinding.balance.text.toString() == "0.0" }
        assertFalse(page.mViewBinding.withdraw.isEnabled)
    }
}
