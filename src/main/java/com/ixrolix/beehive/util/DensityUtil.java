package com.ixrolix.beehive.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes and dp conversion, from the context's display metrics.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    /** dp to px, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // At density 2.75, 10dp is 27.5, which rounds to 28 px.
        return Math.round(dp * density);
    }

    /** Height of the status bar in px (the platform's status_bar_height), 0 when the platform has none. */
    public static int getStatusBarH(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Half the screen diagonal in px: the radius from the screen centre that reaches its corners. */
    public static int getScreenR(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double w = metrics.widthPixels;
        double h = metrics.heightPixels;
        // For 1080×1920: sqrt(1,166,400 + 3,686,400) ≈ 2202.9, halved is about 1101.45, which
        // gives 1101.
        return (int) Math.round(Math.sqrt(w * w + h * h) / 2);
    }
}
