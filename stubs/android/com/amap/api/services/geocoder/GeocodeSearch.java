// Stand-in for AMap's geocoding (GeocodeSearch), which can't run here: AMap geocoding is a remote service.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StandInPlaces;

/**
 * Reverse geocoding answers, on the main looper, with the nearest place of the built-in list
 * (StandInPlaces) and code 0; a query without a point answers null with a non-zero code.
 * Coordinates are taken as they are, whatever the coordinate type.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private static final int CODE_SUCCESS = 0;
    private static final int CODE_INVALID_PARAMETER = 1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (query == null || query.point == null) {
                    listener.onRegeocodeSearched(null, CODE_INVALID_PARAMETER);
                    return;
                }
                // The query's radius is ignored, so the nearest place comes back however far away
                // it is; AMap searches only within that radius.
                StandInPlaces.Place p = StandInPlaces.nearest(query.point.getLatitude(), query.point.getLongitude());
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(StandInPlaces.CITY, p.district,
                        new StreetNumber(p.street, p.number))), CODE_SUCCESS);
            }
        });
    }
}
