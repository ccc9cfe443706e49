// Stand-in for AMap's location listener (AMapLocationListener), which can't run here: AMap location needs a device.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
