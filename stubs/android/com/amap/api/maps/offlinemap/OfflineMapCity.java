// Stand-in for AMap's offline map data (OfflineMapCity), which can't run here: offline maps are fetched from AMap's remote service.
package com.amap.api.maps.offlinemap;

/** A city whose offline map can be downloaded. */
public final class OfflineMapCity {
    private final String city;
    private final String sizeText;

    OfflineMapCity(String city, String sizeText) {
        this.city = city;
        this.sizeText = sizeText;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        return city + "(" + sizeText + ")";
    }
}
