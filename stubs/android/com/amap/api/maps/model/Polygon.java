// Stand-in for AMap's 3D map model (Polygon), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A polygon drawn on the map. */
public final class Polygon {
    private final Collection<Polygon> owner;
    private final List<LatLng> points;

    /** Made by AMap.addPolygon; owner is the map's polygon list, which remove() leaves. */
    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.owner = owner;
        this.points = new ArrayList<LatLng>(options.points);
    }

    public void remove() {
        owner.remove(this);
    }

    @Override
    public String toString() {
        return "Polygon" + points;
    }
}
