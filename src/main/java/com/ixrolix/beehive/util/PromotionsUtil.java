package com.ixrolix.beehive.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers that the promotions popup has been shown. MainActivity asks for promotions at start-up
 * only until a popup has been shown once (it marks it after building the dialog); the flag has no
 * date, so it stays set across launches. The title button still opens promotions at any time.
 */
public final class PromotionsUtil {

    private static final String PREFS = "promotions";
    private static final String KEY_SHOWED = "showed";

    private PromotionsUtil() {
    }

    public static boolean isShowed(Context context) {
        // The default is false, so a fresh install shows the popup.
        return prefs(context).getBoolean(KEY_SHOWED, false);
    }

    public static void setShowed(Context context) {
        // apply writes to disk later, but isShowed sees true at once because the in-memory values
        // update immediately.
        prefs(context).edit().putBoolean(KEY_SHOWED, true).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
