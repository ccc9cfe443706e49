// Not part of AMap's API: the sample data behind the stand-ins for AMap's POI search and geocoding,
// which can't run here (AMap search is a remote service).
package com.amap.api.services.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A dozen sample places in central 杭州市 (cityCode 330100) that PoiSearch searches and
 * GeocodeSearch answers from. Coordinates are approximate and street numbers illustrative.
 */
public final class StandInPlaces {
    public static final String PROVINCE = "浙江省";
    public static final String CITY = "杭州市";
    public static final String CITY_CODE = "330100";

    public static final class Place {
        public final String name, district, street, number;
        public final double latitude, longitude;

        Place(String name, String district, String street, String number, double latitude, double longitude) {
            this.name = name;
            this.district = district;
            this.street = street;
            this.number = number;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        /** e.g. "杭州市拱墅区环城北路1号". */
        public String address() {
            return CITY + district + street + number;
        }
    }

    public static final List<Place> PLACES = Collections.unmodifiableList(Arrays.asList(
            new Place("武林门", "拱墅区", "环城北路", "1号", 30.2741, 120.1551),
            new Place("武林广场", "拱墅区", "体育场路", "2号", 30.2769, 120.1646),
            new Place("杭州大厦", "拱墅区", "武林广场", "1号", 30.2773, 120.1627),
            new Place("西湖文化广场", "拱墅区", "中山北路", "581号", 30.2822, 120.1654),
            new Place("凤起路地铁站", "上城区", "凤起路", "9号", 30.2650, 120.1658),
            new Place("湖滨银泰", "上城区", "东坡路", "7号", 30.2581, 120.1617),
            new Place("吴山广场", "上城区", "延安南路", "1号", 30.2483, 120.1673),
            new Place("杭州火车站", "上城区", "环城东路", "1号", 30.2436, 120.1825),
            new Place("杭州东站", "上城区", "天城路", "1号", 30.2906, 120.2130),
            new Place("断桥", "西湖区", "北山街", "1号", 30.2590, 120.1517),
            new Place("黄龙体育中心", "西湖区", "黄龙路", "1号", 30.2697, 120.1371),
            new Place("浙江大学玉泉校区", "西湖区", "浙大路", "38号", 30.2655, 120.1230),
            new Place("西溪湿地", "西湖区", "天目山路", "518号", 30.2711, 120.0697)));

    private StandInPlaces() {
    }

    /** The place closest to the point (great-circle distance). */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : PLACES) {
            double d = distance(latitude, longitude, p.latitude, p.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.toRadians(lat1), b = Math.toRadians(lat2);
        double dLat = b - a, dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(a) * Math.cos(b) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
