/*
 * Maps a Volley error to a short message by checking its class in a fixed order. Any other class
 * falls back to the error's own message, or to its text when it has no message.
 */
package com.ixrolix.beehive.base.net;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * A readable text for a Volley failure, for the log.
 */
public class VolleyErrorUtils {

    public static String getMessage(VolleyError error) {
        if (error == null) {
            return "未知错误";
        }
        if (error instanceof TimeoutError) {
            return "连接超时";
        }
        if (error instanceof NoConnectionError || error instanceof NetworkError) {
            return "网络连接失败";
        }
        if (error instanceof ServerError) {
            // Appends the HTTP status when a response came back; for example, a 500 gives "服务器错误
            // 500".
            return "服务器错误" + (error.networkResponse != null ? " " + error.networkResponse.statusCode : "");
        }
        if (error instanceof ParseError) {
            return "数据解析错误";
        }
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
