/*
 * Checks the charging tab. It launches MainActivity with location granted and switches tabs, then
 * expects two pile markers and a camera centred on FIX. Tapping one pile fills the panel with its
 * name, address, price, slow-charge count and distance from FIX. The navigation link must start
 * NavigationActivity with FIX as the start point and the pile as the end point.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.view.View
import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.R
import com.ixrolix.beehive.TestServer
import com.ixrolix.beehive.entity.ParkChargeInfo
import com.ixrolix.beehive.ui.NavigationActivity
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.FIX
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.distanceText
import com.ixrolix.beehive.ui.main.fragment.MapTabFixtures.tap
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.grantLocation
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.launch
import com.ixrolix.beehive.ui.main.fragment.ShareTabFixtures.started
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChargingTabTest {
    @Before
    fun startServer() {
        TestServer.server
        grantLocation()
    }

    @After
    fun closeAll() = ShareTabFixtures.closeAll()

    @Test
    fun chargingTabShowsThePilesAndAPilesPanelNavigatesToIt() {
        val activity = launch(MainActivity::class.java)
        activity.findViewById<View>(R.id.charging).performClick()
        val charging = activity.supportFragmentManager.fragments.first { it is ChargingFragment } as ChargingFragment
        val map = charging.binding!!.map
        // The server's two charging stations; its petrol station is no charging pile.
        TestServer.waitFor { map.map.mapScreenMarkers.size == 2 }
        // Centring on FIX shows the location fix was applied, which the distance and startLatLng
        // checks rely on.
        TestServer.waitFor { map.map.cameraPosition.target == FIX }

        // The pile's expected coordinates; both the distance text and the endLatLng extra are
        // compared against this point.
        val pile = LatLng(30.2770, 120.1570)
        // Every marker's object is cast to ChargePilesBean, so a marker of another kind throws
        // rather than being skipped.
        tap(map, map.map.mapScreenMarkers.first { (it.`object` as ParkChargeInfo.ChargePilesBean).name == "武林充电站" })
        val panel = charging.binding!!
        assertEquals("武林充电站", panel.plate.text.toString())
        assertEquals("杭州市下城区体育场路", panel.locationText.text.toString())
        assertEquals("￥1.5/小时", panel.cost.text.toString())
        assertEquals("慢充 6可用", panel.chargingSlowlyInfo.text.toString())
        assertEquals(distanceText(pile), panel.distance.text.toString())

        panel.naviText.performClick()
        // started skips the platform's permission-request intents and waits until a real screen
        // intent is queued.
        val navigation = started(activity)
        assertEquals(NavigationActivity::class.java.name, navigation.component!!.className)
        assertEquals(FIX, navigation.getParcelableExtra<LatLng>("startLatLng"))
        assertEquals(pile, navigation.getParcelableExtra<LatLng>("endLatLng"))
    }
}
