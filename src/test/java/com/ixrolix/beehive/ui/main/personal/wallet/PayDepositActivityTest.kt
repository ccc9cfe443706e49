/*
 * Exercises the deposit page from the wallet against the test server. The first test pays the rest
 * of the deposit by Alipay and then by WeChat; each attempt leaves an unpaid recharge record on
 * the server. The second test shows that an unverified user is sent to licence authentication. The
 * third opens the credit authorisation page from the URL in the server's seed, then clears that
 * URL to reach the page's own check. openDeposit and recharges are the steps the tests share.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chenenyu.router.Router
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.personal.authentication.LicenseAuthenticationActivity
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.AntAuthActivity
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PayDepositActivityTest {

    @Before
    fun start() = Screens.fresh()

    private fun openDeposit(): PayDepositActivity {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        wallet.mViewBinding.deposit.performClick()
        return Screens.follow(wallet)
    }

    /**
     * Recharges are filtered by this user's phone because every test shares the same server state.
     */
    private fun recharges(phone: String) = Screens.state { recharges.filter { it.get("mobileNo").asString == phone } }

    /** What is left of the deposit is paid through Alipay, then WeChat; each reaches the server and stays unpaid. */
    @Test
    fun payingTheRestOfTheDepositReachesTheServerAndStaysUnpaid() {
        // driverLicAuthState 1 keeps the unverified dialog away; with 300.0 already paid, the page
        // is expected to ask for 700.0.
        val user = Screens.newUser { driverLicAuthState = 1; deposit = 300.0 }
        val page = openDeposit()
        TestServer.waitFor { page.mViewBinding.tvDeposit.text.toString() == "700.0" }
        assertEquals("押金可随时申请退还", page.mViewBinding.tvHint.text.toString())

        page.mViewBinding.btnDeposit.performClick()
        // In the test environment Alipay ends in "支付失败", yet the recharge record is already stored
        // on the server.
        Screens.waitToast("支付失败")
        val alipay = recharges(user.mobileNo).single()
        assertEquals(700.0, alipay.get("amount").asDouble, 0.0)
        // Type 1 is the recharge made with Alipay; the WeChat one below is type 2.
        assertEquals(1, alipay.get("type").asInt)
        assertFalse(alipay.get("paid").asBoolean)

        // Choosing WeChat changes the method used by the next recharge.
        page.mViewBinding.wepay.performClick()
        Thread.sleep(1100) // the button takes one tap a second
        page.mViewBinding.btnDeposit.performClick()
        Screens.waitToast("请先安装微信客户端")
        assertEquals(2, recharges(user.mobileNo).last().get("type").asInt)
        // Neither failed payment changes the user's deposit on the server.
        assertEquals(300.0, Screens.state { user.deposit }, 0.0)
    }

    /** A user who is not verified is told so on opening, and goes on to licence authentication. */
    @Test
    fun anUnverifiedUserIsSentToLicenceAuthentication() {
        Screens.newUser()
        val page = openDeposit()
        // single() asserts that exactly one MaterialDialog was shown when the page opened.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<MaterialDialog>().single()
        assertEquals("您还未认证", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals(LicenseAuthenticationActivity::class.java.name, Screens.startedClass(page))
        // Confirming both starts licence authentication and finishes the deposit page.
        assertTrue(page.isFinishing)
    }

    /** Deposit-free opens the authorisation page the server gives; without one there is nothing to open. */
    @Test
    fun depositFreeOpensTheServersAuthorisationPage() {
        Screens.newUser { driverLicAuthState = 1 }
        val page = openDeposit()
        // The wait makes sure the server's deposit settings have reached the page before the
        // credit entry is tapped.
        TestServer.waitFor { page.mViewBinding.creditDes.text.toString() == "芝麻信用免押暂未开放" }
        page.mViewBinding.verifyCredit.performClick()
        val auth = Screens.follow<AntAuthActivity>(page)
        assertEquals(TestServer.server.baseUrl() + "page/zmxy.html", shadowOf(auth.mViewBinding.web).lastLoadedUrl)

        // config is the seed's live JsonObject, so the change reaches later server answers; the
        // finally block puts the URL back for other tests.
        val config = Screens.state { seed.getAsJsonObject("deposit") }
        Screens.state { config.addProperty("zmxyAuthUrl", "") }
        try {
            val without = openDeposit()
            // With an empty URL the credit button ends up disabled.
            TestServer.waitFor { !without.mViewBinding.verifyCredit.isEnabled }
        } finally {
            Screens.state { config.addProperty("zmxyAuthUrl", "${TestServer.server.baseUrl()}page/zmxy.html") }
        }
        // Because the button is off, the route is started directly with an empty url so that the
        // page's own check runs.
        Router.build("antCertificated").with("url", "").go(page)
        val none = Screens.follow<AntAuthActivity>(page)
        Screens.waitToast("无法获取芝麻认证接口")
        // The page finishes itself after the toast.
        TestServer.waitFor { none.isFinishing }
    }
}
