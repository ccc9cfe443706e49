package com.ixrolix.beehive.ui.main.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.common.dialog.WebDialog
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.answerPermissions
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.grantLocation
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.register
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.started
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.verify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The seed owner 13800000003 shares car LBEH0000000000004 and has booked its next use: another
 * user about to rent it is told so, and may call the owner (CallOwnerPhoneCallback).
 */
@RunWith(RobolectricTestRunner::class)
class CallOwnerTest {
    private val sharedCar = "LBEH0000000000004"

    @Before
    fun startServer() {
        TestServer.server
        grantLocation()
    }

    @After
    fun closeToasts() = ShareTabFixtures.closeToasts()

    @Test
    fun callingTheOwnerFromTheNextUseReminderAsksForThePhoneAndDialsTheOwnersSafeNumber() {
        verify(register())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val go = activity.supportFragmentManager.fragments.first { it is GoFragment } as GoFragment
        val map = go.mViewBinding.map
        TestServer.waitFor { map.map.mapScreenMarkers.any { (it.`object` as? Car.CarDetail)?.carId == sharedCar } }

        fun callOwner(granted: Boolean) {
            tap(map, map.map.mapScreenMarkers.first { (it.`object` as? Car.CarDetail)?.carId == sharedCar })
            TestServer.waitFor { go.mViewBinding.btn.isShown }
            go.mViewBinding.btn.performClick()
            TestServer.waitFor { (ShadowDialog.getLatestDialog() as? WebDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as WebDialog).button.performClick()
            TestServer.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.titleView?.text?.toString() == "用车提醒" }
            val reminder = ShadowDialog.getLatestDialog() as MaterialDialog
            val items: RecyclerView = reminder.recyclerView
            TestServer.waitFor { items.findViewHolderForAdapterPosition(0) != null }
            items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            answerPermissions(activity, granted)
        }

        callOwner(granted = false)
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? ToastDialog)?.isShowing == true }
        assertEquals("无法获得电话权限", (ShadowDialog.getLatestDialog() as ToastDialog).getText())

        Thread.sleep(1100) // one tap a second on the button
        callOwner(granted = true)
        val dial = started(activity)
        assertEquals(Intent.ACTION_CALL, dial.action)
        val safe = dial.data!!.schemeSpecificPart
        assertEquals("13800000003", synchronized(TestServer.server.state()) { TestServer.server.state().safeNumbers[safe] })
    }
}
