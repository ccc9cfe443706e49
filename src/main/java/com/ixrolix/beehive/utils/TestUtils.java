/*
 * Debug helper that walks the markers currently on the map screen and logs at error level whether
 * each has an attached object, printing that object's toString when present.
 */
package com.ixrolix.beehive.utils;

import android.util.Log;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;

import java.util.Iterator;
import java.util.List;

public class TestUtils {
    public static void getMarker(AMap aMap, Marker locationMarker) {
        List<Marker> mapScreenMarkers = aMap.getMapScreenMarkers();
        Iterator<Marker> iterator = mapScreenMarkers.iterator();
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            Object object = marker.getObject();
            if (object == null) {
                Log.e("空的","空的");
                continue;
            }
            Log.e("有的","有的" + object.toString());
        }
    }
}
