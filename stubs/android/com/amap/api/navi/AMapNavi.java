// Stand-in for AMap's navigation engine (AMapNavi), which can't run here: AMap navigation ships Android-only native code.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The navigation engine. Events go to the listeners on the main looper: each added listener gets
 * onInitNaviSuccess; calculateWalkRoute answers onCalculateRouteSuccess with one route id (or
 * onCalculateRouteFailure); startNavi records the navigation type and answers onStartNavi.
 */
public final class AMapNavi {
    /** Stand-in error code for onCalculateRouteFailure. */
    private static final int ERROR_INVALID_POINT = 3;
    private static final int NO_NAVI = -1;

    private static AMapNavi instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private int nextRouteId = 1;
    private int routeId = NO_NAVI;
    private int naviType = NO_NAVI;

    private AMapNavi() {
    }

    /**
     * The context is unused in this stub; the real engine is initialized with it.
     */
    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) instance = new AMapNavi();
        return instance;
    }

    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || listeners.contains(listener)) return;
        listeners.add(listener);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    /** Returns false (and reports failure) for a missing or out-of-range point. */
    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        routeId = NO_NAVI;
        if (!valid(from) || !valid(to)) {
            fail(ERROR_INVALID_POINT);
            return false;
        }
        final int id = nextRouteId++;
        main.post(new Runnable() {
            @Override
            public void run() {
                routeId = id;
                for (AMapNaviListener l : new ArrayList<AMapNaviListener>(listeners)) l.onCalculateRouteSuccess(new int[]{id});
            }
        });
        return true;
    }

    /**
     * Walk from the current position: here the stand-in location, the beehive.location setting
     * ("lat,lng", default "30.2741,120.1551"; "none" has no position and fails).
     */
    public boolean calculateWalkRoute(NaviLatLng to) {
        return calculateWalkRoute(currentPosition(), to);
    }

    private static NaviLatLng currentPosition() {
        String[] parts = System.getProperty("beehive.location", "30.2741,120.1551").trim().split(",");
        if (parts.length != 2) return null;
        try {
            return new NaviLatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Needs a calculated route; records the type (e.g. 1 GPS guidance). */
    public boolean startNavi(final int type) {
        if (routeId == NO_NAVI) return false;
        naviType = type;
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<AMapNaviListener>(listeners)) l.onStartNavi(type);
            }
        });
        return true;
    }

    /** The type given to the running startNavi, or -1 when not navigating. */
    public int getNaviType() {
        return naviType;
    }

    public void stopNavi() {
        naviType = NO_NAVI;
    }

    /** Ends the engine: listeners and pending events are dropped; getInstance makes a new one. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        listeners.clear();
        naviType = NO_NAVI;
        routeId = NO_NAVI;
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    private void fail(final int code) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : new ArrayList<AMapNaviListener>(listeners)) l.onCalculateRouteFailure(code);
            }
        });
    }

    private static boolean valid(NaviLatLng p) {
        return p != null && Math.abs(p.getLatitude()) <= 90 && Math.abs(p.getLongitude()) <= 180;
    }
}
