/*
 * MapTabFixtures holds the map helpers shared by the tab tests, and ParkingTabTest checks the
 * parking tab. tap converts a marker's position into screen pixels for the current camera and
 * dispatches a touch there. distanceText formats the straight-line metres from FIX with thousands
 * grouping, as the panels show it. The tests open the tab and wait for three car park markers
 * before touching them. They check a car park's panel and navigation points, a per-hour price, and
 * a refused location that leaves the camera at a new MapView's default.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.view.MotionEvent
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.entity.ParkChargeInfo
import com.ixrolix.beehive.ui.NavigationActivity
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.FIX
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.distanceText
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.tap
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.answerPermissions
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.grantLocation
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.launch
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.DecimalFormat

/** The map tabs' helpers: the location stand-in's fix, a finger's tap on a marker, the distance shown. */
object MapTabFixtures {
    /** beehive.location's default fix, near the seeded car parks and piles. */
    val FIX = LatLng(30.2741, 120.1551)

    /** A finger's tap on the map view, on the marker's icon (drawn above its position). */
    fun tap(map: MapView, marker: Marker) {
        // Projects the marker's LatLng to view pixels using the map's current camera, so the tap
        // follows any panning or zoom.
        val at = map.map.projection.toScreenLocation(marker.position)
        val x = at.x.toFloat()
        val y = at.y - 4f
        // Down at 0 ms and up at 10 ms at the same point make a short tap rather than a drag; the
        // final 0 is the meta state.
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** "距离您1,234m": the straight line from the fix, as the panels show it. */
    fun distanceText(to: LatLng) = "距离您" + DecimalFormat("###,###,###").format(AMapUtils.calculateLineDistance(FIX, to)) + "m"
}

@RunWith(RobolectricTestRunner::class)
class ParkingTabTest {
    @Before
    fun startServer() {
        TestServer.server
    }

    /** Starts the app and switches to the Parking tab (page 2); waits for the car parks' markers. */
    private fun openParkingTab(): Pair<MainActivity, ParkingFragment> {
        val activity = launch(MainActivity::class.java)
        activity.findViewById<View>(R.id.tv_parking).performClick()
        val parking = activity.supportFragmentManager.fragments.first { it is ParkingFragment } as ParkingFragment
        // Waiting for all three markers means markerOf can then find any car park by name without
        // racing the load.
        TestServer.waitFor { parking.binding!!.map.map.mapScreenMarkers.size == 3 }
        return activity to parking
    }

    /**
     * Each marker's object is cast to ParksBean, so this is only valid on the parking map.
     */
    private fun markerOf(parking: ParkingFragment, name: String) =
        parking.binding!!.map.map.mapScreenMarkers.first { (it.`object` as ParkChargeInfo.ParksBean).name == name }

    @After
    fun closeAll() = ShareTabFixtures.closeAll()

    @Test
    fun tappingACarParkShowsItsPanelAndNavigationGetsBothPoints() {
        grantLocation()
        val (activity, parking) = openParkingTab()
        val map = parking.binding!!.map
        // Both target and zoom are awaited, since the camera moves to the fix only after location
        // is resolved.
        TestServer.waitFor { map.map.cameraPosition.target == FIX && map.map.cameraPosition.zoom == 14f }

        // The car park's expected coordinates, compared with the distance text and the endLatLng
        // extra.
        val park = LatLng(30.2800, 120.1650)
        tap(map, markerOf(parking, "西湖文化广场停车场"))
        val panel = parking.binding!!
        assertEquals("西湖文化广场停车场", panel.plate.text.toString())
        assertEquals("杭州市下城区中山北路西湖文化广场", panel.locationText.text.toString())
        assertEquals(distanceText(park), panel.distance.text.toString())
        assertEquals("总车位数 300", panel.parkingType.text.toString())
        // The unit differs per car park: here per visit, while the next test expects a per-hour
        // price for another one.
        assertEquals("￥10.0/次", panel.free.text.toString())

        panel.naviText.performClick()
        val navigation = started(activity)
        assertEquals(NavigationActivity::class.java.name, navigation.component!!.className)
        assertEquals(FIX, navigation.getParcelableExtra<LatLng>("startLatLng"))
        assertEquals(park, navigation.getParcelableExtra<LatLng>("endLatLng"))
    }

    @Test
    fun aCarParkChargedByTheHourShowsItsPricePerHour() {
        grantLocation()
        // Only the fragment is needed, so the activity is discarded.
        val (_, parking) = openParkingTab()
        tap(parking.binding!!.map, markerOf(parking, "武林广场停车场"))
        assertEquals("￥8.0/小时", parking.binding!!.free.text.toString())
    }

    @Test
    fun refusingTheLocationLeavesTheCameraAndTheMarkersStillShow() {
        // Location is not granted here, so launching makes the activity ask for it, and the
        // request is then denied.
        val activity = launch(MainActivity::class.java)
        answerPermissions(activity, granted = false)
        activity.findViewById<View>(R.id.tv_parking).performClick()
        val parking = activity.supportFragmentManager.fragments.first { it is ParkingFragment } as ParkingFragment
        val map = parking.binding!!.map.map
        TestServer.waitFor { map.mapScreenMarkers.size == 3 }
        // A fresh MapView gives the camera's default position; matching it shows the tab never
        // moved the camera.
        val untouched = MapView(activity).map.cameraPosition
        assertEquals(untouched.target, map.cameraPosition.target)
        assertEquals(untouched.zoom, map.cameraPosition.zoom)
        // With location refused, no position is ever stored in the view model.
        assertNull(parking.binding!!.viewModel!!.myLocationLatLng)

        // Markers still answer taps without a location; only the distance depends on it.
        tap(parking.binding!!.map, markerOf(parking, "湖滨停车场"))
        assertEquals("湖滨停车场", parking.binding!!.plate.text.toString())
    }
}
