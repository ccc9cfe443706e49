// Stand-in for AMap's geocoding query (RegeocodeQuery), which can't run here: AMap geocoding is a remote service.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/** Reverse-geocode a point; radius (metres) and coordinate type are kept as given. */
public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;
    final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }
}
