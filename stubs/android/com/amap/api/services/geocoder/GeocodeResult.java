// Stand-in for AMap's geocoding result (GeocodeResult), which can't run here: AMap geocoding is a remote service.
package com.amap.api.services.geocoder;

/** Result of an address-to-point search; the app runs none, so it carries nothing. */
public class GeocodeResult {
    private GeocodeResult() {
    }
}
