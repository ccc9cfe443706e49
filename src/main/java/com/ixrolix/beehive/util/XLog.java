package com.ixrolix.beehive.util;

import android.util.Log;

/**
 * Logging under one tag over android.util.Log; a null message is logged as "null".
 */
public final class XLog {

    /**
     * This is the same tag as LogUtils, so both loggers show under one filter.
     */
    private static final String TAG = "Beehive";

    private XLog() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
