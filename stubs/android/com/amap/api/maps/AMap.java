// Stand-in for AMap's 3D map controller (AMap), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView. It keeps the camera, markers and polygons; camera animations finish on
 * the main looper and report to the camera listener; "my location" comes from AMapLocationClient.
 */
public final class AMap {
    static final float MIN_ZOOM = 3f, MAX_ZOOM = 20f;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Polygon> polygons = new ArrayList<Polygon>();
    private CameraPosition camera = new CameraPosition(new LatLng(30.2741, 120.1551), 10f, 0f, 0f);
    private Runnable pendingAnimation;
    private CancelableCallback pendingCallback;

    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private AMapLocationClient locationClient;

    AMap(Context context, View view) {
        this.context = context;
        this.view = view;
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view);
    }

    /** Metres per screen pixel at the camera centre (Web Mercator, 256-pixel tiles). */
    public float getScalePerPixel() {
        return (float) (2 * Math.PI * 6378137.0 * Math.cos(Math.toRadians(camera.target.latitude))
                / (256.0 * Math.pow(2, camera.zoom)));
    }

    /** Moves at once and reports the change. */
    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        apply(update);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The move ends on the main looper; a newer move before then cancels this one (onCancel).
     */
    public void animateCamera(final CameraUpdate update, final CancelableCallback callback) {
        cancelAnimation();
        pendingCallback = callback;
        // Unlike AMap, which moves gradually and reports onCameraChange along the way, the whole
        // move lands in one posted step, and each listener method is called once.
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                apply(update);
                if (callback != null) callback.onFinish();
            }
        };
        main.post(pendingAnimation);
    }

    private void cancelAnimation() {
        if (pendingAnimation == null) return;
        main.removeCallbacks(pendingAnimation);
        CancelableCallback callback = pendingCallback;
        pendingAnimation = null;
        pendingCallback = null;
        if (callback != null) callback.onCancel();
    }

    private void apply(CameraUpdate update) {
        camera = update.applyTo(camera);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    /** The markers on the map. */
    public List<Marker> getMapScreenMarkers() {
        // Gives every marker, on screen or not. AMap's returns only those within the current
        // screen.
        return new ArrayList<Marker>(markers);
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    /** Removes every marker and polygon. */
    public void clear() {
        markers.clear();
        polygons.clear();
    }

    // ---- listeners ----

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    /** MapView hands its touches here. */
    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
    }

    /**
     * A tap at view pixel (x, y): the topmost marker whose icon covers it (drawn above its
     * position, centred) goes to the marker click listener, else the point to the map click one.
     */
    void tap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            Point anchor = projection.toScreenLocation(marker.getPosition());
            Bitmap icon = marker.getIcons().isEmpty() ? null : marker.getIcons().get(0).getBitmap();
            int w = icon == null ? 1 : icon.getWidth(), h = icon == null ? 1 : icon.getHeight();
            if (x >= anchor.x - w / 2f && x <= anchor.x + w / 2f && y >= anchor.y - h && y <= anchor.y) {
                // The returned boolean is ignored. In AMap, false lets the map also do its default
                // marker handling.
                if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
                return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
    }

    // ---- my location ----

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Turning it on asks AMapLocationClient for a fix, which reaches the my-location listener on
     * the main looper (a failed fix, or any fix without the location permission, arrives at 0,0);
     * turning it off stops the request.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) return;
        myLocationEnabled = enabled;
        if (enabled) {
            if (locationClient == null) {
                locationClient = new AMapLocationClient(context);
                locationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation location) {
                        if (myLocationEnabled && myLocationChangeListener != null) {
                            myLocationChangeListener.onMyLocationChange(locationPermitted() ? location : noPermission());
                        }
                    }
                });
            }
            // One fix per enabling, and the style is never read. AMap's layer keeps locating at
            // the style's interval.
            locationClient.startLocation();
        } else if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /** The layer locates only with the app's location permission, as AMap's does. */
    private boolean locationPermitted() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** AMap's failed fix without the permission: at 0,0, error 12 in its extras. */
    private static Location noPermission() {
        Location failed = new Location("lbs");
        Bundle extras = new Bundle();
        extras.putInt("errorCode", 12);
        extras.putString("errorInfo", "缺少定位权限");
        failed.setExtras(extras);
        return failed;
    }

    /** MapView.onDestroy: stops location and pending moves, drops the overlays. */
    void destroy() {
        cancelAnimation();
        myLocationEnabled = false;
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        clear();
    }
}
