/*
 * Robolectric tests for the share tab of MainActivity, run against the in-process TestServer. Each
 * test sets up server users through the ShareTabFixtures helpers, such as a plain registered user
 * or an owner with a package. It then opens the tab and polls with TestServer.waitFor until the
 * fragment shown in R.id.content and its bindings reflect the server's answer. Server state is
 * shared across tests, so reads and edits happen inside synchronized(TestServer.server.state()),
 * and every change a test makes is undone in a finally block or through release.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.NextActivity
import com.ixrolix.beehive.ui.main.personal.TaskActivity
import com.ixrolix.beehive.ui.main.personal.wallet.BalanceDetailActivity
import com.ixrolix.beehive.ui.rental.BillPaymentActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DateUtils
import com.ixrolix.beehive.entity.SubscribedPackage
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Date
import com.ixrolix.beehive.ui.main.WebActivity
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.answerPermissions
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.lastTrip
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.owner
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.grantLocation
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.launch
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.register
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.started
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.release
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.sharedNewCar
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.texts
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.textView
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.user
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.views
import com.ixrolix.beehive.ui.share.PackageDetailActivity
import com.ixrolix.beehive.util.view.SuspendButtonLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ShareTabTest {
    @Before
    fun startServer() {
        // The value is discarded, so this property read is done only for its side effect, before
        // grantLocation runs.
        TestServer.server
        grantLocation()
    }

    @After
    fun closeAll() = ShareTabFixtures.closeAll()

    /** Starts the app and switches to the share tab (page 1), as the user does. */
    private fun openShareTab(): MainActivity {
        val activity = launch(MainActivity::class.java)
        // The click happens after launch has returned, so the activity is already created when the
        // tab switches.
        activity.findViewById<View>(R.id.share).performClick()
        return activity
    }

    /**
     * The fragment in R.id.content can change after the tab opens, once the server has answered,
     * so callers poll its type instead of reading it once.
     */
    private fun child(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(R.id.content)

    /**
     * The cast throws if the latest dialog is not a ToastDialog, so callers first wait for one to
     * appear or for an action that shows it.
     */
    private fun toast() = (ShadowDialog.getLatestDialog() as ToastDialog).getText()

    @Test
    fun activePackageShowsMyVehicleAndTheFloatingButtonSwitchesToThePackages() {
        // The owner is released in finally, so later tests start from the same server state even
        // when an assertion fails.
        val phone = owner()
        try {
            val activity = openShareTab()
            TestServer.waitFor { child(activity) is VehicleFragment }
            // The toggle is the first child of the SuspendButtonLayout. Each click flips between
            // the vehicle page and the packages page, and the test checks both directions.
            val toggle = activity.findViewById<SuspendButtonLayout>(R.id.layout).getChildAt(0)
            toggle.performClick()
            TestServer.waitFor { child(activity) is ShareFragment }
            toggle.performClick()
            TestServer.waitFor { child(activity) is VehicleFragment }
        } finally {
            release(phone)
        }
    }

    @Test
    fun withoutAPackageTheTabShowsThePackagesAndAPackageNotYetActiveTheWaitingView() {
        // A freshly registered user has no package, so the tab is expected to show ShareFragment.
        register()
        val packages = openShareTab()
        TestServer.waitFor { child(packages) is ShareFragment }

        val phone = owner()
        try {
            // Setting the owner's package state to 0 on the server before opening a second
            // MainActivity makes the tab choose DistributionFragment instead of VehicleFragment.
            user(phone) { pkg.state = 0 }
            val waiting = openShareTab()
            TestServer.waitFor { child(waiting) is DistributionFragment }
            assertTrue(texts(child(waiting)!!.view!!).contains("车辆正在配送中,请耐心等待"))
        } finally {
            release(phone)
        }
    }

    @Test
    fun packagesPageShowsThePromotionsBannerAndOpensAnEnabledCarType() {
        register()
        // A promotion whose title is no image (type "1") stays out of the banner.
        val promotions = synchronized(TestServer.server.state()) { TestServer.server.state().seed.getAsJsonArray("promotions") }
        val textual = synchronized(TestServer.server.state()) {
            // deepCopy keeps the new entry from sharing members with promotions[0]. Id 99 keeps it
            // apart from the seeded entries.
            promotions[0].asJsonObject.deepCopy().apply { addProperty("id", 99); addProperty("promotionTitleType", "1") }
        }
        synchronized(TestServer.server.state()) { promotions.add(textual) }
        val activity = openShareTab()
        // Waiting for three package cards ensures the binding exists and is filled before it is
        // read.
        TestServer.waitFor { (child(activity) as? ShareFragment)?.binding?.packages?.childCount == 3 }
        val share = child(activity) as ShareFragment

        val pager = share.binding!!.banner.getChildAt(0) as ViewPager
        try {
            // With the textual entry present, the banner is still expected to hold two pages. The
            // entry is removed in finally so that later tests see the unchanged seed.
            TestServer.waitFor { pager.adapter?.count == 2 }
        } finally {
            synchronized(TestServer.server.state()) { promotions.remove(textual) }
        }
        pager.getChildAt(0).performClick()
        // started reads the intent the click produced. Robolectric records it rather than
        // launching the activity.
        val web = started(activity)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra("url")!!.endsWith("page/promo1.html"))

        val cards = share.binding!!.packages
        assertTrue(texts(cards.getChildAt(0)).containsAll(listOf("比亚迪 e5", "热销", "新能源", "¥99 /天", "原价:129")))
        cards.getChildAt(0).performClick()
        val detail = started(activity)
        assertEquals(PackageDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(1, detail.getIntExtra("packageId", 0))
        // Opening a card from the packages page is expected to pass type 1. The renewal test
        // expects type 2 for the same screen.
        assertEquals(1, detail.getIntExtra("type", 0))

        // The third card is expected to be a car type that is not enabled: it shows a toast
        // instead of starting an activity.
        cards.getChildAt(2).performClick()
        assertEquals("该车型即将上线,敬请期待", toast())
    }

    /**
     * The share tab of a package owner, once my vehicle page is shown and the owner's package from
     * the server is cached (the page reads the cache; an earlier user's package may be there first).
     */
    private fun openMyVehicle(owner: String): Pair<MainActivity, VehicleFragment> {
        val activity = openShareTab()
        val id = user(owner) { pkg.id }
        // Both conditions must hold. The vehicle page is shown, and the cached package matches the
        // owner's server package by id and rentalCarTypeId. Comparing the car type too catches a
        // test that changed it on the server, as the withdrawn-car-type test sets it to 99 before
        // opening the page.
        TestServer.waitFor {
            (child(activity) as? VehicleFragment)?.binding?.tvTime?.isShown == true &&
                (Cache.get(activity).getAsObject("subscribed_package") as? SubscribedPackage.Package)?.let {
                    it.id == id && it.rentalCarTypeId == user(owner) { pkg.rentalCarTypeId }
                } == true
        }
        return activity to child(activity) as VehicleFragment
    }

    @Test
    fun myVehicleShowsTheCarTheLastUserAndTheSharingFiguresFromTheServer() {
        val renter = register()
        val owner = owner()
        sharedNewCar(owner, 30.2750, 120.1540) // a car with no earlier trips, so the figures are this trip's
        // The trip links the renter to the owner's car. It is handed to release so that it is
        // removed afterwards.
        val trip = lastTrip(owner, renter)
        try {
            val (_, vehicle) = openMyVehicle(owner)
            val page = vehicle.binding!!
            TestServer.waitFor { page.userName.text.toString() == "钱七" && page.location.leftString == "武林广场停车场 B2层" }
            val car = user(owner) { pkg.vinNum }
            // The plate is taken from the server's car record for the package's vinNum rather than
            // hard-coded.
            val plate = synchronized(TestServer.server.state()) { TestServer.server.state().cars[car]!!.desp }
            TestServer.waitFor { texts(page.hour).contains("2.0") }
            val shown = texts(page.root)
            // The full list of texts is passed as the failure message, so a mismatch shows what
            // the page actually displayed.
            assertTrue(shown.toString(), shown.containsAll(listOf(plate, "80", "空闲中", "钱七", "2.0", "分享车辆可获得行程优惠券")))
        } finally {
            release(owner, trip)
        }
    }

    @Test
    fun shareSwitchChangesTheServerStateAndARefusalPutsItBack() {
        val owner = owner()
        try {
            val (_, vehicle) = openMyVehicle(owner)
            // The switch is found among all the views under the sharingSwitch container, taking
            // the first Switch.
            val switch = views(vehicle.binding!!.sharingSwitch).filterIsInstance<Switch>().first()
            assertFalse(switch.isChecked)
            switch.performClick()
            // The test waits for the view model's sharing flag before checking the server, which
            // is expected to have isShare set to 1.
            TestServer.waitFor { vehicle.binding!!.viewModel!!.sharing.get() }
            assertEquals(1, user(owner) { pkg.isShare })

            val pkg = user(owner) { pkg }
            // Removing the package on the server makes the next toggle fail. The switch is then
            // expected to end up checked again, alongside the toast, and the package is restored
            // in finally.
            user(owner) { this.pkg = null }
            try {
                switch.performClick()
                TestServer.waitFor { ShadowDialog.getLatestDialog() is ToastDialog && switch.isChecked }
                assertEquals("暂无订阅的套餐", toast())
            } finally {
                user(owner) { this.pkg = pkg }
            }
        } finally {
            release(owner)
        }
    }

    @Test
    fun callingTheLastUserAsksForThePhonePermissionAndDialsTheServersSafeNumber() {
        val renter = register()
        val owner = owner()
        sharedNewCar(owner, 30.2750, 120.1540)
        val trip = lastTrip(owner, renter)
        try {
            // Each call opens a fresh MainActivity, so the refused and granted attempts do not
            // share a screen.
            fun callLastUser(granted: Boolean): MainActivity {
                val (activity, vehicle) = openMyVehicle(owner)
                val page = vehicle.binding!!
                // The safe number to dial arrives after the last user.
                TestServer.waitFor { page.userName.text.toString() == "钱七" && page.viewModel!!.lastPhone.isNotEmpty() }
                // The first ImageView in the contact container that is not a CircleImageView is
                // clicked.
                views(page.contactInfoContainer).filterIsInstance<ImageView>().first { it !is CircleImageView }.performClick()
                TestServer.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.isShowing == true }
                (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
                // The pending runtime permission request is answered with the given result. The
                // refusal leads to a toast; the grant leads to the call intent.
                answerPermissions(activity, granted)
                return activity
            }

            callLastUser(granted = false)
            TestServer.waitFor { ShadowDialog.getLatestDialog() is ToastDialog }
            assertEquals("无法获得电话权限", toast())

            val dial = started(callLastUser(granted = true))
            assertEquals(Intent.ACTION_CALL, dial.action)
            // The dialled number is the URI's scheme-specific part. The server's safeNumbers map
            // must resolve it back to the renter's phone.
            val safe = dial.data!!.schemeSpecificPart
            assertEquals(renter, synchronized(TestServer.server.state()) { TestServer.server.state().safeNumbers[safe] })
        } finally {
            release(owner, trip)
        }
    }

    @Test
    fun nextUseTimeChosenInNextActivityIsStoredOnTheServer() {
        val owner = owner()
        try {
            val (activity, vehicle) = openMyVehicle(owner)
            vehicle.binding!!.tvTime.performClick()
            // NextActivity is launched by hand with the intent the tap recorded, since started
            // activities are only recorded.
            val next = launch(NextActivity::class.java, started(activity))
            next.findViewById<View>(R.id.iv_next).performClick()
            // Tomorrow is now plus 86,400,000 ms, which is 24 hours, formatted the way tv_date is
            // expected to show it after one tap on iv_next.
            val tomorrow = DateUtils.formatDateCustom(Date(System.currentTimeMillis() + 86_400_000L), "MM月dd日")
            TestServer.waitFor { next.findViewById<TextView>(R.id.tv_date).text.toString() == tomorrow }
            next.findViewById<View>(R.id.btn_sure).performClick()
            // The server's stored nextUseTime must equal the time the activity holds in current.
            TestServer.waitFor { user(owner) { pkg.nextUseTime } == next.current.time }
            TestServer.waitFor { ShadowDialog.getLatestDialog() is ToastDialog }
            assertEquals("设置成功", toast())
        } finally {
            release(owner)
        }
    }

    @Test
    fun renewingARentalPackageGoesThroughPackageDetailToThePayment() {
        val owner = owner(packageId = 1)
        try {
            val (activity, _) = openMyVehicle(owner)
            textView(child(activity)!!.view!!, "续费").performClick()
            val intent = started(activity)
            assertEquals(PackageDetailActivity::class.java.name, intent.component!!.className)
            // Renewal opens PackageDetailActivity with type 2, unlike the type 1 passed from the
            // packages page.
            assertEquals(2, intent.getIntExtra("type", 0))

            val detail = launch(PackageDetailActivity::class.java, intent)
            val list = detail.mViewBinding.packages
            // The detail page is expected to list two options. The second is chosen, and the bill
            // that follows carries a totalFee of 599.0.
            TestServer.waitFor { list.childCount == 2 }
            list.getChildAt(1).performClick()
            textView(detail.mViewBinding.root, "立即支付").performClick()
            val bill = started(detail)
            assertEquals(BillPaymentActivity::class.java.name, bill.component!!.className)
            assertEquals(599.0, bill.getDoubleExtra("totalFee", 0.0), 0.0)
            // The orderId extra is looked up in the server's packageOrders, so the bill is tied to
            // an order of kind renew for this user's package.
            val order = synchronized(TestServer.server.state()) { TestServer.server.state().packageOrders[bill.getIntExtra("orderId", 0)]!! }
            assertEquals("renew", order.kind)
            assertEquals(user(owner) { pkg.id }.toInt(), order.userPackageId)
        } finally {
            release(owner)
        }
    }

    @Test
    fun renewingAnInstalmentPackageTakesTheMonthlyPaymentItBillsAndAWithdrawnCarTypeIsRefused() {
        // For package 3, renewing skips PackageDetailActivity and goes straight to
        // BillPaymentActivity with 3299.0.
        val instalments = owner(packageId = 3)
        try {
            val (activity, vehicle) = openMyVehicle(instalments)
            textView(vehicle.view!!, "续费").performClick()
            val bill = started(activity)
            assertEquals(BillPaymentActivity::class.java.name, bill.component!!.className)
            assertEquals(3299.0, bill.getDoubleExtra("totalFee", 0.0), 0.0)
            assertEquals("以租代购套餐续费", bill.getStringExtra("pkgName"))
            // The balance is read before paying. After the success toast, the difference must be
            // exactly 3299.0, with a delta of 0.
            val before = user(instalments) { balance }
            val pay = launch(BillPaymentActivity::class.java, bill)
            TestServer.waitFor { "余额支付3299.0元 " in texts(pay.mViewBinding.root) }
            textView(pay.mViewBinding.root, "立即支付").performClick()
            TestServer.waitFor { (ShadowDialog.getLatestDialog() as? ToastDialog)?.getText() == "支付成功" }
            assertEquals(3299.0, before - user(instalments) { balance }, 0.0)
        } finally {
            release(instalments)
        }

        val withdrawn = owner(packageId = 1)
        try {
            // Car type 99 is set on the server before the page opens. openMyVehicle waits until
            // the cache holds it, so the refusal toast is expected on renewal.
            user(withdrawn) { pkg.rentalCarTypeId = 99 }
            val (_, vehicle) = openMyVehicle(withdrawn)
            textView(vehicle.view!!, "续费").performClick()
            TestServer.waitFor { ShadowDialog.getLatestDialog() is ToastDialog }
            assertEquals("无法续费该套餐,可能是套餐已下架", toast())
        } finally {
            release(withdrawn)
        }
    }

    @Test
    fun dashboardLinksOpenTheTasksAndTheTwoBalanceDetails() {
        val owner = owner()
        try {
            val (activity, vehicle) = openMyVehicle(owner)
            val page = vehicle.binding!!
            page.seeallTask.performClick()
            assertEquals(TaskActivity::class.java.name, started(activity).component!!.className)
            textView(page.root, "鼓励金明细").performClick()
            val task = started(activity)
            assertEquals(BalanceDetailActivity::class.java.name, task.component!!.className)
            // The two balance-detail links are told apart only by their type extra: 8 for this row
            // and 2 for the first child of balance.
            assertEquals(8, task.getIntExtra("type", 0))
            page.balance.getChildAt(0).performClick()
            assertEquals(2, started(activity).getIntExtra("type", 0))
        } finally {
            release(owner)
        }
    }
}
