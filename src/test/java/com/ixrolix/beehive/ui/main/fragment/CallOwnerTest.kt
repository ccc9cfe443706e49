/*
 * Checks the call-owner path from the Go tab. An owner gets a fresh shared car, and then a second
 * user is registered and verified, which makes that user the logged-in renter. The renter taps the
 * car's marker, presses the use button, accepts the agreement dialog and clicks the first row of
 * the reminder list. With the phone permission granted, the dialled number must map to the owner
 * in the server's safeNumbers. If the permission is refused, a toast dialog says the app cannot
 * call.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.content.Intent
import android.support.v7.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.common.dialog.WebDialog
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.tap
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.answerPermissions
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.grantLocation
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.launch
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.owner
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.register
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.release
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.sharedNewCar
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.started
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.verify
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * An owner shares their package car and has booked its next use: another user about to rent it is
 * told so, and may call the owner (CallOwnerPhoneCallback).
 */
@RunWith(RobolectricTestRunner::class)
class CallOwnerTest {
    /**
     * Set by callOwner and read in cleanUp, so a test that never calls callOwner fails there with
     * an uninitialised-property error.
     */
    private lateinit var owner: String
    private lateinit var sharedCar: String

    @Before
    fun startServer() {
        TestServer.server
        // Location is granted before any launch, so the map tabs find the permissions already
        // held.
        grantLocation()
    }

    @After
    fun cleanUp() {
        ShareTabFixtures.closeAll()
        // Screens are closed first, then the owner's package is ended and its new car removed on
        // the server.
        release(owner)
    }

    /** From the app's start, the Go tab: the shared car, 立即用车, the agreement, then 联系车主 in the reminder. */
    private fun callOwner(granted: Boolean): MainActivity {
        owner = owner()
        sharedCar = sharedNewCar(owner, 30.2750, 120.1540)
        // register logs the new user in, so the renter, not the owner, drives the screens; verify
        // lets them rent.
        verify(register())
        val activity = launch(MainActivity::class.java)
        val go = activity.supportFragmentManager.fragments.first { it is GoFragment } as GoFragment
        val map = go.mViewBinding.map
        // Markers load asynchronously; matching on the new car's id picks this test's car among
        // markers kept from earlier tests.
        TestServer.waitFor { map.map.mapScreenMarkers.any { (it.`object` as? Car.CarDetail)?.carId == sharedCar } }
        tap(map, map.map.mapScreenMarkers.first { (it.`object` as? Car.CarDetail)?.carId == sharedCar })
        TestServer.waitFor { go.mViewBinding.btn.isShown }
        go.mViewBinding.btn.performClick()
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? WebDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as WebDialog).button.performClick()
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.titleView?.text?.toString() == "用车提醒" }
        val items: RecyclerView = (ShadowDialog.getLatestDialog() as MaterialDialog).recyclerView
        // The reminder's rows are laid out after the dialog shows, so the wait is for the first
        // row's view holder.
        TestServer.waitFor { items.findViewHolderForAdapterPosition(0) != null }
        items.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row's click asks for the phone permission; the answer decides whether a call intent
        // or a toast follows.
        answerPermissions(activity, granted)
        return activity
    }

    @Test
    fun callingTheOwnerFromTheNextUseReminderAsksForThePhoneAndDialsTheOwnersSafeNumber() {
        val dial = started(callOwner(granted = true))
        assertEquals(Intent.ACTION_CALL, dial.action)
        // The part after the scheme is the dialled number, used as the key into the server's
        // safeNumbers.
        val safe = dial.data!!.schemeSpecificPart
        assertEquals(owner, synchronized(TestServer.server.state()) { TestServer.server.state().safeNumbers[safe] })
    }

    @Test
    fun refusingThePhonePermissionShowsThatItCannotCall() {
        callOwner(granted = false)
        // The refusal is handled asynchronously, so the toast is awaited before its text is read.
        TestServer.waitFor { (ShadowDialog.getLatestDialog() as? ToastDialog)?.isShowing == true }
        assertEquals("无法获得电话权限", (ShadowDialog.getLatestDialog() as ToastDialog).getText())
    }
}
