// Stand-in for AMap's 3D map projection (Projection), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import android.graphics.Point;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Screen pixels of the map view against latitude/longitude, around the camera's target at the
 * view's centre (Web Mercator near the target, as CameraUpdate.scrollBy moves it).
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;

    /**
     * Tilt and bearing are ignored here, unlike the real projection of the drawn map.
     */
    Projection(CameraPosition camera, View view) {
        this.camera = camera;
        this.width = view == null ? 0 : view.getWidth();
        this.height = view == null ? 0 : view.getHeight();
    }

    private double degPerPixel() {
        return 360.0 / (256.0 * Math.pow(2, camera.zoom));
    }

    private double latPerPixel() {
        return degPerPixel() * Math.cos(Math.toRadians(camera.target.latitude));
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = width / 2.0 + (latLng.longitude - camera.target.longitude) / degPerPixel();
        double y = height / 2.0 - (latLng.latitude - camera.target.latitude) / latPerPixel();
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double lng = camera.target.longitude + (point.x - width / 2.0) * degPerPixel();
        double lat = camera.target.latitude - (point.y - height / 2.0) * latPerPixel();
        return new LatLng(lat, lng);
    }
}
