/*
 * Robolectric tests that walk a user through the app's package-detail screen against TestServer.
 * Each test sets up a user through ShareTabFixtures, opens the share tab in MainActivity and taps
 * a car-type card. It then launches PackageDetailActivity with the intent that tap started and
 * picks a package. Finally it checks the dialogs shown, the intent of the next activity, or the
 * order recorded in the server's state. Server data arrives asynchronously, so every step that
 * depends on it polls with TestServer.waitFor before touching views.
 */
package com.ixrolix.beehive.ui.share

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.aigestudio.wheelpicker.WheelPicker
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.common.dialog.PackageDetailDialog
import com.ixrolix.beehive.ui.main.fragment.ShareFragment
import com.ixrolix.beehive.ui.main.fragment.VehicleFragment
import com.ixrolix.beehive.util.view.SuspendButtonLayout
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.grantLocation
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.launch
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.owner
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.register
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.release
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.started
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.textView
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.user
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.verify
import com.ixrolix.beehive.ui.main.personal.authentication.AuthenticationStatusActivity
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity
import com.ixrolix.beehive.ui.rental.BillPaymentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PackageDetailTest {
    @Before
    fun startServer() {
        // Reading the property is this line's only effect, so whatever TestServer does when server
        // is first accessed happens before any activity is launched.
        TestServer.server
        grantLocation()
    }

    @After
    fun closeAll() = ShareTabFixtures.closeAll()

    /** The logged-in user opens the share tab and taps a car type (the first is 比亚迪 e5). */
    private fun openFirstCarType(card: Int = 0): PackageDetailActivity {
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.share).performClick()
        // Elvis binds tighter than >, so this reads (count ?: 0) > 0. While the content is not yet
        // a ShareFragment, or its binding is null, the count counts as 0 and the wait goes on.
        TestServer.waitFor {
            (main.supportFragmentManager.findFragmentById(R.id.content) as? ShareFragment)?.binding?.packages?.childCount ?: 0 > 0
        }
        val share = main.supportFragmentManager.findFragmentById(R.id.content) as ShareFragment
        share.binding!!.packages.getChildAt(card).performClick()
        // The activity is not started from the intent by Robolectric, so the recorded intent is
        // relaunched by hand and keeps whatever extras the card tap put on it.
        val intent = started(main)
        return launch(PackageDetailActivity::class.java, intent)
    }

    /** Taps the package card named [name] once the packages have arrived. */
    private fun choosePackage(activity: PackageDetailActivity, name: String) {
        val list = activity.mViewBinding.packages
        // Exactly two package cards are expected for the car type opened here; a car type with
        // another count makes this wait never succeed.
        TestServer.waitFor { list.childCount == 2 }
        // Climbs from the matching TextView up its parents to the ancestor that sits directly in
        // the list, for example text, inner row, card, and clicks that card. If the text is not
        // inside the list, first throws and the test fails.
        textView(list, name).let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent === list } }.performClick()
    }

    @Test
    fun orderingAPackageWithDayHourAndStationOpensThePaymentWithTheServersOrder() {
        val phone = register()
        verify(phone)
        val activity = openFirstCarType()
        choosePackage(activity, "周卡")

        activity.mViewBinding.pickTime.performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.date) != null }
        val sheet = ShadowDialog.getLatestDialog()
        val dates = sheet.findViewById<WheelPicker>(R.id.date)
        // Index 0 is the item column inside the wheel, so this is the second date entry; tapping
        // it selects that entry and notifies the sheet's listener.
        val day = ((dates.getChildAt(0) as LinearLayout).getChildAt(1) as android.widget.TextView)
        day.performClick()
        // The fifth hour entry of the time wheel.
        val hour = ((sheet.findViewById<WheelPicker>(R.id.time).getChildAt(0) as LinearLayout).getChildAt(4) as android.widget.TextView)
        hour.performClick()
        sheet.findViewById<View>(R.id.confirm).performClick()
        // Confirming writes the chosen day text followed directly by the hour text into the row's
        // right string.
        assertEquals("${day.text}${hour.text}", activity.mViewBinding.pickTime.rightString)
        // The pick-up station is filled in asynchronously, so it is read only once it is
        // non-empty.
        TestServer.waitFor { activity.mViewBinding.location.leftString.isNotEmpty() }
        val station = activity.mViewBinding.location.leftString

        textView(activity.mViewBinding.root, "立即支付").performClick()
        val bill = started(activity)
        assertEquals(BillPaymentActivity::class.java.name, bill.component!!.className)
        assertEquals(599.0, bill.getDoubleExtra("totalFee", 0.0), 0.0)
        // The server mutates its state on its own threads, so the lookup holds the state's
        // monitor. The !! fails the test when no order exists under the orderId extra.
        val order = synchronized(TestServer.server.state()) { TestServer.server.state().packageOrders[bill.getIntExtra("orderId", 0)]!! }
        assertEquals(phone, order.mobileNo)
        assertEquals(2, order.rentalPackageId)
        assertEquals(station, order.takeCarAddress)
        // The chosen day and hour give a pick-up time later than the test's clock.
        assertTrue(order.takeCarTime > System.currentTimeMillis())
        // After opening the payment screen, the detail activity finishes itself.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun payingWithoutDepositOpensPayDepositAndUnverifiedAsksToVerify() {
        val noDeposit = register()
        // This user is not passed through verify and gets driverLicAuthState 1; paying then sends
        // them to the deposit screen instead of the bill.
        user(noDeposit) { driverLicAuthState = 1 }
        val first = openFirstCarType()
        choosePackage(first, "日卡")
        textView(first.mViewBinding.root, "立即支付").performClick()
        val deposit = started(first)
        assertEquals(PayDepositActivity::class.java.name, deposit.component!!.className)
        assertTrue(deposit.getBooleanExtra("isFromFission", false))

        val pending = register()
        // A second user with driverLicAuthState 2 gets a dialog rather than a new activity.
        user(pending) { driverLicAuthState = 2 }
        val second = openFirstCarType()
        choosePackage(second, "日卡")
        textView(second.mViewBinding.root, "立即支付").performClick()
        TestServer.waitFor { ShadowDialog.getShownDialogs().any { it is MaterialDialog && it.isShowing } }
        // Shown dialogs are listed in the order they appeared, so the last MaterialDialog is the
        // one the pay tap opened.
        val dialog = ShadowDialog.getShownDialogs().last { it is MaterialDialog } as MaterialDialog
        assertEquals("您还未认证", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        val auth = started(second)
        assertEquals(AuthenticationStatusActivity::class.java.name, auth.component!!.className)
        // The status extra carries the same value as the user's driverLicAuthState.
        assertEquals(2, auth.getIntExtra("status", 0))
    }

    @Test
    fun orderingAnotherCarTypeThanMySubscriptionAsksFirstAndTheServerKeepsOneSubscription() {
        // The user already holds a subscription to package 3. The finally block releases it even
        // when an assertion fails.
        val owner = owner(packageId = 3)
        try {
            val main = launch(MainActivity::class.java)
            main.findViewById<View>(R.id.share).performClick()
            // With a subscription, the share tab first shows VehicleFragment; the first button of
            // the suspend layout switches to ShareFragment.
            TestServer.waitFor { main.supportFragmentManager.findFragmentById(R.id.content) is VehicleFragment }
            main.findViewById<SuspendButtonLayout>(R.id.layout).getChildAt(0).performClick()
            TestServer.waitFor {
                (main.supportFragmentManager.findFragmentById(R.id.content) as? ShareFragment)?.binding?.packages?.childCount ?: 0 > 0
            }
            (main.supportFragmentManager.findFragmentById(R.id.content) as ShareFragment).binding!!.packages.getChildAt(0).performClick()
            val detail = launch(PackageDetailActivity::class.java, started(main))
            choosePackage(detail, "日卡")
            textView(detail.mViewBinding.root, "立即支付").performClick()

            TestServer.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
            val warning = ShadowDialog.getLatestDialog() as MaterialDialog
            assertEquals("确定要执行此操作吗？", warning.contentView!!.text.toString())
            // Accepting the warning sends the order, and the server refuses it with a toast
            // because a subscription already exists.
            warning.getActionButton(DialogAction.POSITIVE).performClick()
            TestServer.waitFor { (ShadowDialog.getLatestDialog() as? ToastDialog)?.isShowing == true }
            assertEquals("您已有订阅中的套餐，请使用续租", (ShadowDialog.getLatestDialog() as ToastDialog).getText())
        } finally {
            release(owner)
        }
    }

    @Test
    fun aPackagesNotesOpenFromItsCardAndSharingItOpensTheShareSheet() {
        verify(register())
        val activity = openFirstCarType()
        choosePackage(activity, "日卡")
        textView(activity.mViewBinding.packages, "日卡说明").performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog() is PackageDetailDialog }
        val notes = ShadowDialog.getLatestDialog() as PackageDetailDialog
        assertEquals("日卡说明", notes.titleView.text.toString())
        // The remarks are compared in order, one text view per remark.
        assertEquals(listOf("含基础保险", "每日限行300公里"), notes.remarkViews.map { it.text.toString() })
        notes.dismiss()

        activity.findViewById<View>(R.id.share).performClick()
        TestServer.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.share_to_wechat) != null }
    }

    @Test
    fun anInstalmentCarTypeShowsItsPlanInTenThousandsWithTheMonthlyPaymentAndNotes() {
        verify(register())
        // The second car type is an instalment plan with a single package.
        val activity = openFirstCarType(card = 1)
        val list = activity.mViewBinding.packages
        TestServer.waitFor { list.childCount == 1 }
        val shown = ShareTabFixtures.texts(list)
        // The collected texts serve as the failure message, so a mismatch prints everything that
        // was shown.
        assertTrue(shown.toString(), shown.containsAll(listOf("套餐1", "2万", "3299元", "36期", "首付2万", "月供3299元")))
        assertTrue(ShareTabFixtures.texts(activity.mViewBinding.root).contains("以租代购"))
    }
}
