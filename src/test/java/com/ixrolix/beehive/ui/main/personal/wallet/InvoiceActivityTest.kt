/*
 * Covers invoicing from the wallet against the test server. Paid trips are seeded, picked on the
 * invoice page, sent through the request page, and read back from the server's stored invoices,
 * the history list and the detail page. One test requests a personal invoice for two trips.
 * Another requests a company invoice that first fails without a tax number. The last shows that a
 * total under the server's minimum stops at a toast and starts no screen. openInvoicePage and next
 * are the steps every test shares.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.view.View
import android.widget.TextView
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceActivity
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceDetailActivity
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceHistoryActivity
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.RequestInvoiceActivity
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
class InvoiceActivityTest {

    @Before
    fun start() = Screens.fresh()

    /**
     * Each test reaches the invoice page through the wallet entry, so the wallet's click handler
     * is exercised too.
     */
    private fun openInvoicePage(): InvoiceActivity {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        wallet.mViewBinding.invoice.performClick()
        return Screens.follow(wallet)
    }

    /**
     * The next-step button is looked up by its label on each call, so the current view tree is
     * read rather than a kept reference.
     */
    private fun next(page: InvoiceActivity) = Screens.withText(page.mViewBinding.root, "下一步")

    /** All paid trips picked, a personal invoice is requested; the server stores it and the history lists it. */
    @Test
    fun aPersonalInvoiceForThePickedTripsIsStoredAndListed() {
        val user = Screens.newUser()
        val trips = listOf(Screens.trip(user, 61, paid = 30.5), Screens.trip(user, 24, paid = 12.0))
        val page = openInvoicePage()
        // Waiting for both rows makes sure the list has loaded before the button is checked; with
        // nothing picked it must be disabled.
        Screens.rows(page.mViewBinding.list, 2)
        assertFalse(next(page).isEnabled)

        (Screens.withText(page.mViewBinding.root, "全选").parent.parent as View).performClick()
        // The select-all click is sent to the label's grandparent view; the button enables only
        // once the selection has been applied.
        TestServer.waitFor { next(page).isEnabled }
        // withText throws if the summary is missing: 30.5 plus 12.0 gives the 42.5 shown for the
        // two trips.
        Screens.withText(page.mViewBinding.root, "2个行程 共42.5元")
        next(page).performClick()
        val request = Screens.follow<RequestInvoiceActivity>(page)
        TestServer.waitFor { request.mViewBinding.amount.text.toString() == "42.5元" }
        request.mViewBinding.invoiceTitle.setText("张三")
        request.mViewBinding.email.setText("zhang@example.com")
        request.mViewBinding.commit.performClick()
        Screens.waitToast("开票申请已提交")

        // single() also asserts that the server stored exactly one invoice for this user's number.
        val stored = Screens.state { invoices.single { it.get("mobileNo").asString == user.mobileNo } }
        // A personal request is expected to be stored with titleType 0.
        assertEquals(0, stored.get("titleType").asInt)
        assertEquals("张三", stored.get("invoiceTitle").asString)
        assertEquals(42.5, stored.get("count").asDouble, 0.0)
        // The stored order ids must equal the picked trips' ids, in the order the trips were
        // created.
        assertEquals(trips.map { it.orderId }, stored.getAsJsonArray("orderIds").map { it.asInt })
        // The request page closes itself after submitting; the history is then opened from the
        // invoice page's title bar.
        TestServer.waitFor { request.isFinishing }

        page.title.binding.titleRightContainer.performClick()
        val history = Screens.follow<InvoiceHistoryActivity>(page)
        val row = Screens.views(Screens.rows(history.mViewBinding.list, 1)[0]).filterIsInstance<TextView>().map { it.text.toString() }
        // drop(1) skips the row's first text and checks the title-with-amount text and the status
        // that follow it.
        assertEquals(listOf("张三  42.5元", "申请中"), row.drop(1))
    }

    /** An invoice in the history opens its detail. */
    @Test
    fun anInvoiceInTheHistoryOpensItsDetail() {
        val user = Screens.newUser()
        val trip = Screens.trip(user, 40, paid = 20.0)
        val page = openInvoicePage()
        Screens.rows(page.mViewBinding.list, 1)[0].performClick()
        TestServer.waitFor { next(page).isEnabled }
        next(page).performClick()
        val request = Screens.follow<RequestInvoiceActivity>(page)
        // Choosing a company title reveals the tax-number field, which the first submit then
        // reports as missing.
        request.mViewBinding.company.performClick()
        TestServer.waitFor { request.mViewBinding.taxContainer.visibility == View.VISIBLE }
        request.mViewBinding.invoiceTitle.setText("蜂巢科技有限公司")
        request.mViewBinding.email.setText("finance@example.com")
        request.mViewBinding.commit.performClick()
        Screens.waitToast("请填写税号")
        request.mViewBinding.taxIdNum.setText("91330100MA2XXXXX0X")
        Thread.sleep(1100) // the button takes one tap a second
        request.mViewBinding.commit.performClick()
        Screens.waitToast("开票申请已提交")
        // invoices.last() is the newest stored invoice, and it must hold only the one trip picked.
        assertEquals(listOf(trip.orderId), Screens.state { invoices.last().getAsJsonArray("orderIds").map { it.asInt } })

        page.title.binding.titleRightContainer.performClick()
        val history = Screens.follow<InvoiceHistoryActivity>(page)
        Screens.rows(history.mViewBinding.list, 1)[0].performClick()
        val detail = Screens.follow<InvoiceDetailActivity>(history)
        assertEquals("蜂巢科技有限公司", detail.mViewBinding.title.rightString)
        assertEquals("91330100MA2XXXXX0X", detail.mViewBinding.tax.rightString)
        // The 20.0 paid for the trip is shown as "20.0", the Double's default string form.
        assertEquals("20.0", detail.mViewBinding.amount.rightString)
        assertEquals("finance@example.com", detail.mViewBinding.email.rightString)
    }

    /** The minimum: trips whose total is below the server's minimum are not taken on. */
    @Test
    fun tripsBelowTheMinimumShowTheMessage() {
        val user = Screens.newUser()
        // A payment of 0.5 stays below the 1.0 minimum named in the expected toast.
        Screens.trip(user, 1, paid = 0.5)
        val page = openInvoicePage()
        Screens.rows(page.mViewBinding.list, 1)[0].performClick()
        TestServer.waitFor { next(page).isEnabled }
        next(page).performClick()
        Screens.waitToast("总金额大于1.0元才能开票")
        // No activity may be started when the total is too small.
        assertTrue(shadowOf(page).nextStartedActivity == null)
    }
}
