// Stand-in for AMap's geofence client (GeoFenceClient), which can't run here: AMap geofencing runs on device location.
package com.amap.api.fence;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.List;

/** Holds polygon fences; a polygon needs at least three points, or it is not added. */
public final class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    private final List<GeoFence> fences = new ArrayList<GeoFence>();
    private int activateAction = GEOFENCE_IN;

    public GeoFenceClient(Context context) {
    }

    /** Which transitions would be reported (no transition listener is used by the app). */
    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    public void addGeoFence(List<DPoint> points, String customId) {
        if (points == null || points.size() < 3) {
            Log.w("GeoFenceClient", "polygon fence " + customId + " needs at least 3 points, got "
                    + (points == null ? 0 : points.size()) + "; not added");
            return;
        }
        // Unlike AMap's client, the fence is only stored: no monitoring starts and no transition
        // is ever reported.
        fences.add(new GeoFence(points));
    }

    public List<GeoFence> getAllGeoFence() {
        return new ArrayList<GeoFence>(fences);
    }
}
