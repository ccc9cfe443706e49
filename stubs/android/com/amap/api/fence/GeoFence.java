// Stand-in for AMap's geofence (GeoFence), which can't run here: AMap geofencing runs on device location.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A polygon fence. */
public final class GeoFence {
    private final List<DPoint> points;

    GeoFence(List<DPoint> points) {
        this.points = Collections.unmodifiableList(new ArrayList<DPoint>(points));
    }

    /** The fence's outlines: one polygon here. */
    public List<List<DPoint>> getPointList() {
        List<List<DPoint>> list = new ArrayList<List<DPoint>>();
        list.add(points);
        return list;
    }

    /** Whether the point lies inside the polygon (ray casting on latitude/longitude). */
    public boolean contains(DPoint p) {
        boolean inside = false;
        for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
            DPoint a = points.get(i), b = points.get(j);
            if ((a.getLatitude() > p.getLatitude()) != (b.getLatitude() > p.getLatitude())
                    && p.getLongitude() < (b.getLongitude() - a.getLongitude()) * (p.getLatitude() - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }
}
