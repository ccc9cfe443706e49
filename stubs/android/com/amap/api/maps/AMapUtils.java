// Stand-in for AMap's 3D map utilities (AMapUtils), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class AMapUtils {
    private static final double EARTH_RADIUS_M = 6371008.8;

    private AMapUtils() {
    }

    /** Great-circle distance in metres (haversine); 0 (with a warning) when a point is missing, as AMap answers. */
    public static float calculateLineDistance(LatLng a, LatLng b) {
        if (a == null || b == null) {
            new IllegalArgumentException("calculateLineDistance: null point " + a + " / " + b).printStackTrace();
            return 0f;
        }
        double lat1 = Math.toRadians(a.latitude), lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (float) (2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(h))));
    }
}
