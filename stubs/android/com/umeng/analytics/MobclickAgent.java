// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics). The served 6.0.1 jar lacks
// AnalyticsConfig.enableEncrypt, which the app calls, so the package is a stand-in: page and
// session events are only logged locally; nothing is sent anywhere.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private MobclickAgent() {
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page + " (not reported)");
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page + " (not reported)");
    }

    public static void onResume(Context context) {
        Log.d(TAG, "resume (not reported)");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "pause (not reported)");
    }
}
