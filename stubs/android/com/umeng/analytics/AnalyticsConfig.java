// Stand-in for com.umeng.analytics.AnalyticsConfig (Umeng analytics; the served 6.0.1 jar has no
// enableEncrypt). Nothing is reported, so the flag is only kept.
package com.umeng.analytics;

public class AnalyticsConfig {
    private static volatile boolean encrypt;

    private AnalyticsConfig() {
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
