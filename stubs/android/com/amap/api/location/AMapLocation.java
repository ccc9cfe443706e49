// Stand-in for AMap's location fix (AMapLocation), which can't run here: AMap location needs a device.
package com.amap.api.location;

import android.location.Location;

/** A fix with AMap's extras: error code and text, city code, city and address. */
public final class AMapLocation extends Location {
    private int errorCode;
    private String errorInfo = "success";
    private String cityCode = "";
    private String city = "";
    private String address = "";

    AMapLocation(String provider) {
        super(provider);
    }

    /** 0 for a fix; otherwise the fix failed and latitude/longitude are 0. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCity() {
        return city;
    }

    public String getAddress() {
        return address;
    }

    void setError(int errorCode, String errorInfo) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    void setPlace(String cityCode, String city, String address) {
        this.cityCode = cityCode;
        this.city = city;
        this.address = address;
    }

    @Override
    public String toString() {
        return "AMapLocation{lat=" + getLatitude() + ", lng=" + getLongitude() + ", errorCode=" + errorCode
                + ", errorInfo=" + errorInfo + ", cityCode=" + cityCode + ", city=" + city + ", address=" + address + "}";
    }
}
