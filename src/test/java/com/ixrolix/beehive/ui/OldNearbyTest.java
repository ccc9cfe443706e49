/*
 * Checks screens reached from HomeActivity against the test server. On the address page, the home
 * and company rows are answered with DestinationActivity results; the places are then sent and
 * read back from the server's State.User. NearByCarListActivity is opened once for piles and once
 * for cars. The pile list follows the stored powerType and hands the tapped pile back as a result.
 * The car list is laid out so its first row's distance text can be read.
 */
package com.ixrolix.beehive.ui;

import static com.ixrolix.beehive.ui.OldScreens.prefs;
import static com.ixrolix.beehive.ui.OldScreens.server;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.entity.NearbyPowerBarsEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import rentalserver.State;

/**
 * Home and company address, and the nearby lists (with the power type the piles are asked for).
 * HomeActivity's markers are in base.OldHomeMarkersTest.
 */
@RunWith(RobolectricTestRunner.class)
public class OldNearbyTest {

    /**
     * The position both lists are opened with.
     */
    private static final double LAT = 30.2741, LNG = 120.1551;

    @Before
    public void start() {
        server();
    }

    @Test
    public void addressesPickedForHomeAndCompanyAreStoredOnTheServer() {
        final String phone = "13900000081";
        final State.User user = OldScreens.newUser(phone);
        OldScreens.login(phone, "123456");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_address).performClick();
        // Idling commits the page the address row opened, so its rows and next button can be
        // found.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.next).performClick(); // nothing picked yet: nothing is sent
        pick(home, R.id.ll_home, "西湖文化广场", 30.2775, 120.1622);
        pick(home, R.id.ll_company, "杭州东站", 30.2906, 120.2125);
        assertEquals("西湖文化广场", ((TextView) home.findViewById(R.id.home_address)).getText().toString());
        home.findViewById(R.id.next).performClick();
        // The save runs off the main thread, so the test polls the server-side user until both
        // places are set.
        waitFor(() -> user.home != null && user.corp != null);
        assertEquals("西湖文化广场", user.home.get("name").getAsString());
        // The stored place keeps the picked coordinates; the 1e-9 tolerance only absorbs double
        // rounding.
        assertEquals(30.2906, user.corp.get("latitude").getAsDouble(), 1e-9);
    }

    /** Answers the DestinationActivity the row opened with a picked place (result code 100). */
    private static void pick(HomeActivity home, int row, String name, double lat, double lng) {
        home.findViewById(row).performClick();
        // Takes the DestinationActivity intent the row started, so the result can be delivered
        // under the same request code.
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(DestinationActivity.class.getName(), asked.intent.getComponent().getClassName());
        Intent place = new Intent().putExtra("address", name).putExtra("latitude", lat).putExtra("longitude", lng);
        // receiveResult calls onActivityResult with that request code, result code 100 and the
        // place extras.
        shadowOf(home).receiveResult(asked.intent, 100, place);
    }

    @Test
    public void chargingListFollowsThePowerTypeAndReturnsThePickedPile() {
        // Type 1 is stored before the list opens, so the list shows only pile 13.
        prefs().edit().putInt("powerType", 1).commit();
        // Kind 5 opens the pile list here; kind 4 below opens the car list.
        Intent start = NearByCarListActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication(), 5, LAT, LNG);
        NearByCarListActivity list = Robolectric.buildActivity(NearByCarListActivity.class, start).setup().get();
        final ListView rows = list.findViewById(R.id.xListView);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        assertEquals(1, rows.getAdapter().getCount());
        shadowOf(rows).performItemClick(0);
        // Tapping a pile sets RESULT_OK with the pile as the serializable "Powerbar" extra.
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        NearbyPowerBarsEntity.Powerbar pile = (NearbyPowerBarsEntity.Powerbar) shadowOf(list).getResultIntent().getSerializableExtra("Powerbar");
        assertEquals(13, pile.getId());
    }

    @Test
    public void nearbyCarsListWithDistances() {
        Intent start = NearByCarListActivity.getStartIntent(org.robolectric.RuntimeEnvironment.getApplication(), 4, LAT, LNG);
        NearByCarListActivity list = Robolectric.buildActivity(NearByCarListActivity.class, start).setup().get();
        final ListView rows = list.findViewById(R.id.xListView);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        // A ListView creates child views only on layout, so it is measured and laid out at
        // 1080×1920 before getChildAt(0) is read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        TextView distance = rows.getChildAt(0).findViewById(R.id.tv_desc);
        // The text is leading whitespace followed by "距离 N 米", with a whole number of metres.
        assertTrue(distance.getText().toString().matches("\\s+距离 \\d+ 米"));
    }
}
