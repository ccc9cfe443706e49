/*
 * Checks what HomeActivity draws on its map. The first test runs the activity against the test
 * server, waits for park, pile and car markers, then taps the power switch and sees that only the
 * piles change. The second test feeds addMark fixed JSON under each stored power type and under a
 * renting start. Both tests swap the activity's aMap for MarkerMap, whose IAMap proxy records each
 * MarkerOptions and the object attached with setObject, and drops a record when its marker is
 * destroyed or removed. pileIds reads the pile ids back out of those records in sorted order.
 */
package com.ixrolix.beehive.base;

import static com.ixrolix.beehive.ui.OldScreens.text;
import static com.ixrolix.beehive.ui.OldScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.interfaces.IAMap;
import com.amap.api.interfaces.IMarker;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.entity.NearbyCarDetailsEntity;
import com.ixrolix.beehive.entity.NearbyCarEntity;
import com.ixrolix.beehive.entity.NearbyParkEntity;
import com.ixrolix.beehive.entity.NearbyPowerBarsEntity;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.ui.OldScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BiFunction;

/**
 * HomeActivity's map gets the markers BaseHomeActivity.addMark makes, and the piles follow the
 * power type. map2d's own getMapScreenMarkers finds no marker under Robolectric (nothing is drawn),
 * so the tests hand BaseHomeActivity (its aMap) a map that keeps the markers it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class OldHomeMarkersTest {

    @Before
    public void start() {
        OldScreens.server();
    }

    @Test
    public void homeMapDrawsCarsPilesAndParksAndSwitchesThePileType() throws Exception {
        OldScreens.login("13800000003", "123456");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).create();
        HomeActivity home = controller.get();
        final MarkerMap map = new MarkerMap();
        // The field is replaced after create() but before start() and resume(), so markers added
        // once the activity runs go into MarkerMap.
        home.aMap = map.map;
        controller.start().resume().visible();
        // Network answers arrive asynchronously, so the test polls until all three kinds are on
        // the map: three parks, two piles and at least one car.
        waitFor(() -> map.objects(NearbyParkEntity.Park.class).size() == 3 && pileIds(map).size() == 2
                && !map.objects(NearbyCarDetailsEntity.class).isEmpty());
        // With the power type in effect at start, the piles come back as ids 11 and 12; the
        // TreeSet sorts them, so the string compare does not depend on drawing order.
        assertEquals("[11, 12]", pileIds(map).toString());

        // Tapping the power row switches the pile type. The wait passes only once the old pile
        // markers have been destroyed, and so dropped from drawn, and pile 13 alone is left.
        home.findViewById(R.id.tv_power).performClick();
        waitFor(() -> "[13]".equals(pileIds(map).toString()));
        assertEquals(text(R.string.home_power_type_1), ((TextView) home.findViewById(R.id.tv_power)).getText().toString());
        // Parks and cars are untouched by the switch.
        assertEquals(3, map.objects(NearbyParkEntity.Park.class).size());
        assertTrue(!map.objects(NearbyCarDetailsEntity.class).isEmpty());
    }

    @Test
    public void pilesKeepToTheStoredPowerTypeAndCarsStayHiddenWhileRenting() throws Exception {
        // The "state" extra of 1 starts the activity in the renting state, under which addMark
        // draws no car.
        Intent renting = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("state", 1);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, renting).create().get();
        MarkerMap map = new MarkerMap();
        home.aMap = map.map;
        // Three piles of types 0, 1 and 0; Gson's lenient parser accepts the unquoted keys.
        NearbyPowerBarsEntity piles = new Gson().fromJson(
                "{powerbars:[{id:1,type:0},{id:2,type:1},{id:3,type:0}]}", NearbyPowerBarsEntity.class);
        // Stored type 1 draws only the type-1 pile [2], and 0 draws the type-0 piles [1, 3]. An
        // unmatched value such as 7 also gives [1, 3].
        int[] stored = {1, 0, 7};
        String[] drawn = {"[2]", "[1, 3]", "[1, 3]"};
        for (int i = 0; i < stored.length; i++) {
            // commit() writes synchronously, so addMark reads the new value at once.
            home.sp.edit().putInt("powerType", stored[i]).commit();
            // Clearing between rounds keeps piles drawn in the previous round out of this round's
            // check.
            map.drawn.clear();
            home.addMark(piles);
            assertEquals(drawn[i], pileIds(map).toString());
        }
        // Even a well-formed car is not drawn while renting, so no marker ends up carrying a
        // NearbyCarDetailsEntity.
        home.addMark(new Gson().fromJson("{cars:[{carId:'C1',latitude:30.27,longitude:120.15,td:{}}]}", NearbyCarEntity.class));
        assertEquals(0, map.objects(NearbyCarDetailsEntity.class).size());
    }

    /**
     * Collects the ids of markers whose attached object is a Powerbar. The TreeSet drops
     * duplicates and sorts, so markers for 12, 11 and 12 give "[11, 12]".
     */
    private static TreeSet<Integer> pileIds(MarkerMap map) {
        TreeSet<Integer> ids = new TreeSet<>();
        for (NearbyPowerBarsEntity.Powerbar p : map.objects(NearbyPowerBarsEntity.Powerbar.class)) {
            ids.add(p.getId());
        }
        return ids;
    }

    /** A map2d AMap that keeps the markers added to it until they are destroyed. */
    static final class MarkerMap {
        /**
         * One recorded marker: the options it was added with, the object later attached through
         * setObject, and the Marker handed back to the caller.
         */
        static final class Drawn {
            MarkerOptions options;
            Object object;
            Marker marker;
        }

        /**
         * Copy-on-write, so a marker can remove its own record while objects or
         * getMapScreenMarkers is walking the list, without a ConcurrentModificationException.
         */
        final List<Drawn> drawn = new CopyOnWriteArrayList<>();
        final AMap map;

        MarkerMap() throws Exception {
            IAMap inner = proxy(IAMap.class, (m, a) -> {
                if (m.getName().equals("addMarker")) {
                    return add((MarkerOptions) a[0]);
                }
                // Returns every marker still recorded, in the order they were added.
                if (m.getName().equals("getMapScreenMarkers")) {
                    List<Marker> shown = new ArrayList<>();
                    for (Drawn d : drawn) {
                        shown.add(d.marker);
                    }
                    return shown;
                }
                // Every other map call gets null, which proxy turns into a zero value for
                // primitive return types.
                return null;
            });
            // AMap's IAMap constructor is not public, so it is opened by reflection to wrap the
            // proxy.
            Constructor<AMap> c = AMap.class.getDeclaredConstructor(IAMap.class);
            c.setAccessible(true);
            map = c.newInstance(inner);
        }

        private Marker add(MarkerOptions options) {
            final Drawn d = new Drawn();
            d.options = options;
            // Each Marker wraps its own IMarker proxy, whose answers read and write this record d.
            d.marker = new Marker(proxy(IMarker.class, (m, a) -> {
                switch (m.getName()) {
                    case "setObject":
                        d.object = a[0];
                        return null;
                    case "getObject":
                        return d.object;
                    case "destroy":
                    case "remove":
                        // Drawn keeps Object's identity equals, so this removes exactly this
                        // record.
                        drawn.remove(d);
                        return null;
                    default:
                        return null;
                }
            }));
            drawn.add(d);
            return d.marker;
        }

        <T> List<T> objects(Class<T> type) {
            // Filters records by the runtime class of their attached object; a record with no
            // object yet is skipped, since isInstance(null) is false.
            List<T> out = new ArrayList<>();
            for (Drawn d : drawn) {
                if (type.isInstance(d.object)) {
                    out.add(type.cast(d.object));
                }
            }
            return out;
        }

        @SuppressWarnings("unchecked")
        private static <T> T proxy(Class<T> type, BiFunction<Method, Object[], Object> answer) {
            return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
                // Object methods are answered here so proxies can sit in lists and be removed:
                // equals is identity, hashCode is the identity hash, and toString is the
                // interface's simple name.
                if (m.getDeclaringClass() == Object.class) {
                    return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? System.identityHashCode(p) : type.getSimpleName();
                }
                Object r = answer.apply(m, a);
                // Returning null for a primitive type would throw on unboxing, so the default
                // value is read from a fresh one-element array: 0 for int, false for boolean.
                if (r == null && m.getReturnType().isPrimitive() && m.getReturnType() != void.class) {
                    return Array.get(Array.newInstance(m.getReturnType(), 1), 0);
                }
                return r;
            });
        }
    }
}
