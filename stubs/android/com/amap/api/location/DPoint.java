// Stand-in for AMap's location model (DPoint), which can't run here: AMap location needs a device.
package com.amap.api.location;

/** A latitude/longitude point in degrees. */
public final class DPoint {
    private final double latitude;
    private final double longitude;

    public DPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "DPoint(" + latitude + "," + longitude + ")";
    }
}
