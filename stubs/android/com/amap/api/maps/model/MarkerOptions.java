// Stand-in for AMap's 3D map model (MarkerOptions), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps.model;

/** What a new marker starts with: position and icon. */
public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
