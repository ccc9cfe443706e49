// Stand-in for AMap's 3D map camera update (CameraUpdate), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** One change of the camera, applied by AMap.moveCamera / animateCamera. */
public final class CameraUpdate {
    private static final int ZOOM_TO = 0, NEW_LAT_LNG = 1, SCROLL_BY = 2;
    private final int kind;
    private final float a, b;
    private final LatLng latLng;

    private CameraUpdate(int kind, float a, float b, LatLng latLng) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.latLng = latLng;
    }

    static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(ZOOM_TO, zoom, 0, null);
    }

    static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(NEW_LAT_LNG, 0, 0, latLng);
    }

    static CameraUpdate scrollBy(float xPixel, float yPixel) {
        return new CameraUpdate(SCROLL_BY, xPixel, yPixel, null);
    }

    /** The camera after this update. Scrolling moves the centre by screen pixels (right, down). */
    CameraPosition applyTo(CameraPosition cur) {
        switch (kind) {
            case ZOOM_TO:
                return new CameraPosition(cur.target, AMap.clampZoom(a), cur.tilt, cur.bearing);
            case NEW_LAT_LNG:
                return new CameraPosition(latLng, cur.zoom, cur.tilt, cur.bearing);
            default: {
                // Web Mercator: a pixel spans 360 / (256 * 2^zoom) degrees of longitude, and
                // the same distance (scaled by cos(lat)) northwards.
                double degPerPixel = 360.0 / (256.0 * Math.pow(2, cur.zoom));
                double lat = cur.target.latitude - b * degPerPixel * Math.cos(Math.toRadians(cur.target.latitude));
                double lng = cur.target.longitude + a * degPerPixel;
                lat = Math.max(-85, Math.min(85, lat));
                lng = ((lng + 540) % 360) - 180;
                return new CameraPosition(new LatLng(lat, lng), cur.zoom, cur.tilt, cur.bearing);
            }
        }
    }
}
