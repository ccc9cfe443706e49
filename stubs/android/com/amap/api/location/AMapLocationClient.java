// Stand-in for AMap's location client (AMapLocationClient), which can't run here: AMap location needs a device.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Reports a fix taken from system properties, so a run can put the user somewhere:
 * beehive.location = "lat,lng" (default "30.2741,120.1551"), or "none" for a failed fix
 * (error code 12, lat/lng 0); beehive.citycode (default "330100"), beehive.city (default "杭州市"),
 * beehive.address (default "浙江省杭州市"). Each startLocation() delivers one fix to the listener
 * on the main looper; stopLocation() withdraws one not yet delivered.
 */
public final class AMapLocationClient {
    private static final int ERROR_NO_FIX = 12;

    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        // Kept but never read. Unlike AMap's client, the interval and once-only settings change
        // nothing, and each start gives one fix.
        this.option = option;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocation fix = readFix();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) listener.onLocationChanged(fix);
            }
        };
        main.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            main.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readFix() {
        String setting = System.getProperty("beehive.location", "30.2741,120.1551").trim();
        AMapLocation fix = new AMapLocation("lbs");
        fix.setTime(System.currentTimeMillis());
        if (setting.equalsIgnoreCase("none")) {
            fix.setError(ERROR_NO_FIX, "定位失败 (no location source: beehive.location=none)");
            return fix;
        }
        String[] parts = setting.split(",");
        double lat, lng;
        try {
            if (parts.length != 2) throw new NumberFormatException(setting);
            lat = Double.parseDouble(parts[0].trim());
            lng = Double.parseDouble(parts[1].trim());
        } catch (NumberFormatException e) {
            throw new IllegalStateException("beehive.location must be \"lat,lng\" or \"none\", was: " + setting, e);
        }
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(30f);
        fix.setPlace(System.getProperty("beehive.citycode", "330100"),
                System.getProperty("beehive.city", "杭州市"),
                System.getProperty("beehive.address", "浙江省杭州市"));
        return fix;
    }
}
