// Stand-in for AMap's 3D map camera factory (CameraUpdateFactory), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(float zoom) {
        return CameraUpdate.zoomTo(zoom);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return CameraUpdate.newLatLng(latLng);
    }

    public static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return CameraUpdate.scrollBy(xPixel, yPixel);
    }
}
