// Stand-in for AMap's 3D map view (MapView), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/** A view holding one AMap; it saves and restores the camera with the screen's state. */
public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";
    private AMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(getContext(), this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (saved != null && saved.length == 3) {
            getMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(saved[0], saved[1])));
            getMap().moveCamera(CameraUpdateFactory.zoomTo((float) saved[2]));
        }
    }

    /** Nothing is drawn or refreshed here, so resuming has nothing to restart. */
    public void onResume() {
    }

    /**
     * Does nothing in this stub, while the real view pauses its map drawing here.
     */
    public void onPause() {
    }

    public void onDestroy() {
        if (map != null) map.destroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = getMap().getCameraPosition();
        outState.putDoubleArray(KEY_CAMERA, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    private float downX, downY;

    /**
     * Touches go to the map's touch listener; the map takes the whole gesture. A press released
     * where it went down is a tap on the map (a marker, or else the map itself).
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        getMap().dispatchTouch(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                getMap().tap(event.getX(), event.getY());
            }
        }
        return true;
    }
}
