// Stand-in for AMap's POI search (PoiSearch), which can't run here: AMap search is a remote service.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.StandInPlaces;
import com.amap.api.services.core.SuggestionCity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Searches the built-in place list (StandInPlaces, all in 杭州市) for places whose name or address
 * contains the keyword, at most pageSize of them, and answers on the main looper with code 0.
 * The query's city is not a hard limit: when it names another city, the hits still come back and
 * 杭州市 is given as the suggestion city. No query answers null with a non-zero code.
 */
public class PoiSearch {
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_INVALID_PARAMETER = 1;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword;
        final String category;
        final String city;
        int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (q == null) {
                    listener.onPoiSearched(null, CODE_INVALID_PARAMETER);
                    return;
                }
                listener.onPoiSearched(search(q), CODE_SUCCESS);
            }
        });
    }

    private static PoiResult search(Query q) {
        ArrayList<PoiItem> hits = new ArrayList<PoiItem>();
        String keyword = q.keyword == null ? "" : q.keyword.trim();
        if (!keyword.isEmpty()) {
            for (StandInPlaces.Place p : StandInPlaces.PLACES) {
                if (hits.size() >= q.pageSize) break;
                // The query's category is ignored here, whereas AMap also filters the hits by it.
                if (p.name.contains(keyword) || p.address().contains(keyword)) {
                    hits.add(new PoiItem(new LatLonPoint(p.latitude, p.longitude), p.name, p.address()));
                }
            }
        }
        List<SuggestionCity> suggestions = Collections.emptyList();
        if (!hits.isEmpty() && !inPlacesCity(q.city)) {
            suggestions = Collections.singletonList(new SuggestionCity(StandInPlaces.CITY, StandInPlaces.CITY_CODE));
        }
        return new PoiResult(q, hits, suggestions);
    }

    private static boolean inPlacesCity(String city) {
        return city == null || city.isEmpty() || StandInPlaces.CITY.startsWith(city) || StandInPlaces.CITY_CODE.equals(city);
    }
}
