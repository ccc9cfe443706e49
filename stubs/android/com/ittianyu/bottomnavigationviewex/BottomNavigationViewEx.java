// Stand-in for com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx (not served by any
// registry). The app calls only its static dp2px helper.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;

public class BottomNavigationViewEx {
    private BottomNavigationViewEx() {
    }

    /** dp to pixels at the context's display density, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
