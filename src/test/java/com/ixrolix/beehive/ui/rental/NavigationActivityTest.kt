/*
 * Tests that NavigationActivity gets its start and end points, either from the Go tab's car card
 * or from a route with no start point. In both cases it waits until AMapNavi reports naviType 1,
 * the walk, and that value must survive a stop and restart.
 */
package com.ixrolix.beehive.ui.rental

import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.ui.NavigationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {
    @Before
    fun startServer() {
        // Reading the property gets the shared test server running before the screens make
        // requests.
        TestServer.server
    }

    @After
    fun cleanUp() = Rentals.cleanUp()

    /** The car card's navigation opens with the user's fix and the car, and starts the walk. */
    @Test
    fun cardNavigationWalksFromTheUserToTheCar() {
        val carId = Rentals.addCar(30.2749, 120.1547)
        val main = Rentals.startMain().get()
        val go = Rentals.goFragment(main)
        Rentals.tap(go.mViewBinding.map.map, Rentals.markerOf(go, carId))
        TestServer.waitFor { go.mViewBinding.carDetailList.findViewById<TextView>(R.id.navi_text) != null }
        go.mViewBinding.carDetailList.findViewById<TextView>(R.id.navi_text).performClick()

        val navigation = Rentals.start(NavigationActivity::class.java, shadowOf(main).nextStartedActivity).get()
        // The start is the user's location fix, which differs from the car's position asserted
        // below.
        assertEquals(LatLng(30.2741, 120.1551), navigation.startLatLng)
        assertEquals(LatLng(30.2749, 120.1547), navigation.endLatLng)
        TestServer.waitFor { AMapNavi.getInstance(navigation).naviType == 1 }
    }

    /** Before the first fix the start point is null: the walk starts from where the user is. Guidance outlasts a visit to another app. */
    @Test
    fun navigationWithoutAStartPointWalksFromTheCurrentPosition() {
        val app = RuntimeEnvironment.getApplication()
        // The route is built by hand with a null start, standing for a screen opened before any
        // location fix.
        Router.build("navigation").with("startLatLng", null).with("endLatLng", LatLng(30.2749, 120.1547)).go(app)
        val controller = Rentals.start(NavigationActivity::class.java, shadowOf(app).nextStartedActivity)
        val navigation = controller.get()
        assertNull(navigation.startLatLng)
        TestServer.waitFor { AMapNavi.getInstance(navigation).naviType == 1 }

        // The full pause, stop, restart cycle of a visit to another app must leave naviType
        // unchanged.
        controller.pause().stop().restart().start().resume()
        assertEquals(1, AMapNavi.getInstance(navigation).naviType)
    }
}
