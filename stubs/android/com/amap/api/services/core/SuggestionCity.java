// Stand-in for AMap's search model (SuggestionCity), which can't run here: AMap search is a remote service.
package com.amap.api.services.core;

/** A city where a search found places, when that is not the city the query asked about. */
public class SuggestionCity {
    private final String cityName;
    private final String cityCode;

    public SuggestionCity(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    @Override
    public String toString() {
        return cityName + "(" + cityCode + ")";
    }
}
