package com.ixrolix.beehive.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Debug logging for the older screens, switched off as a whole by {@link #allowLog}; {@link #toast}
 * is shown to the user and is not affected by it.
 */
public class LogUtils {

    /**
     * This is the same tag as XLog, so both show under one filter.
     */
    private static final String TAG = "Beehive";
    /**
     * Keeps library messages apart from the app's.
     */
    private static final String LIBRARY_TAG = "Beehive-lib";

    /** When false, e, d and libraryE write nothing. */
    public static boolean allowLog = true;

    /** Error-level log under the library tag. */
    public static void libraryE(String message) {
        if (allowLog) {
            // String.valueOf logs a null message as "null".
            Log.e(LIBRARY_TAG, String.valueOf(message));
        }
    }

    public static void e(String message) {
        if (allowLog) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void d(String message) {
        if (allowLog) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    /** A short toast. */
    public static void toast(Context context, String message) {
        // Must be called on a thread with a Looper, usually the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
