/*
 * Draws geofence outlines on an AMap map and parses coordinate text into DPoint lists. getDPoints
 * turns text of comma-separated longitude:latitude pairs into points. drawPolygon takes a
 * GeoFence's point lists and adds a single styled polygon to the given map, with fill and stroke
 * colours read from the app's resources.
 */
package com.ixrolix.beehive.entity;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.fence.GeoFence;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.ixrolix.beehive.R;

import java.util.ArrayList;
import java.util.List;

public class GeoFenceUtil {
    /**
     * 解析以逗号分隔的“经度:纬度”坐标串，格式不符的项被跳过
     */
    public static List<DPoint> getDPoints(String latLotString) {
        // Returned even on failure, so callers get an empty or partly filled list instead of null.
        List<DPoint> list = new ArrayList<>();
        try {
            if (!TextUtils.isEmpty(latLotString)) {
                String[] latLotTmps = latLotString.split(",");
                for (String latLotTmp : latLotTmps) {
                    String[] latLotTmpS = latLotTmp.split(":");
                    // An entry with no colon or with more than one colon is skipped. The remaining
                    // entries are still read.
                    if (latLotTmpS.length != 2) {
                        continue;
                    }
                    // The first part is the longitude and the second the latitude, so "116.4:39.9"
                    // gives a point with latitude 39.9. A non-numeric part throws, which ends the
                    // whole loop, and the points parsed so far are returned.
                    list.add(new DPoint(Double.valueOf(latLotTmpS[1]), Double.valueOf(latLotTmpS[0])));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 在地图上绘制地理围栏，只绘制第一个有效的点列表
     */
    public static Polygon drawPolygon(GeoFence fence, Context mContext, AMap mAMap) {
        List<List<DPoint>> list = fence.getPointList();
        // No point lists means nothing is drawn, and null is returned.
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Only the first non-null sub-list is drawn, and the method returns from inside the loop.
        // An empty sub-list still counts as the first one, and later sub-lists are never drawn.
        for (List<DPoint> subList : list) {
            if (subList == null) {
                continue;
            }
            List<LatLng> lst = new ArrayList<>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint p : subList) {
                lst.add(new LatLng(p.getLatitude(), p
                        .getLongitude()));
            }
            polygonOption.addAll(lst);
            polygonOption.fillColor(mContext.getResources().getColor(R.color.fill));
            polygonOption.strokeColor(mContext.getResources().getColor(R.color.stroke));
            polygonOption.strokeWidth(4);    // 线条的宽度
            return mAMap.addPolygon(polygonOption);
        }
        return null;
    }
}
