// Stand-in for AMap's 3D map model (Marker), which can't run here: the 3D map ships Android-only native code.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collection;

/** A marker on the map: position, icon, z-index and the app's attached object. */
public final class Marker {
    private final Collection<Marker> owner;
    private LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object object;

    /** Made by AMap.addMarker; owner is the map's marker list, which remove() leaves. */
    public Marker(MarkerOptions options, Collection<Marker> owner) {
        this.owner = owner;
        this.position = options.position;
        this.icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The icon the map draws (one frame; no animated icons here). */
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<BitmapDescriptor>();
        if (icon != null) icons.add(icon);
        return icons;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** No info window is drawn here, so there is none to hide. */
    public void hideInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
    }

    @Override
    public String toString() {
        return "Marker{position=" + position + ", zIndex=" + zIndex + ", object=" + object + "}";
    }
}
