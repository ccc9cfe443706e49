/*
 * Builds a new mutable map of the two login values from the private "config" preferences on each
 * call.
 */
package com.ixrolix.beehive.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * 旧接口请求参数的基础：带上登录时保存的 mobileNo 与 authToken。
 */
public class BaseParamsMapUtil {

    public static Map<String, Object> getParamsMap(Context context) {
        SharedPreferences sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        Map<String, Object> paramsMap = new HashMap<>();
        // mobileNo is stored as a long and sent as text; when it is absent the value is "0".
        paramsMap.put("mobileNo", String.valueOf(sp.getLong("mobileNo", 0)));
        paramsMap.put("authToken", sp.getString("authToken", ""));
        return paramsMap;
    }
}
