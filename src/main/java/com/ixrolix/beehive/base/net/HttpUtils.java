package com.ixrolix.beehive.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The one Volley request queue that the old screens share (BaseActivity and BaseFragment take it as
 * mQueue). It is bound to the application context.
 */
public class HttpUtils {

    private static HttpUtils instance;

    private final Context appContext;
    private final RequestQueue mRequestQueue;

    private HttpUtils(Context appContext) {
        this.appContext = appContext;
        mRequestQueue = Volley.newRequestQueue(appContext);
    }

    public static synchronized HttpUtils getInstance(Context context) {
        // Only the application context is kept, so no activity is held by the singleton.
        Context app = context.getApplicationContext();
        // A queue is made only when none exists or the application context differs.
        if (instance == null || instance.appContext != app) {
            instance = new HttpUtils(app);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return mRequestQueue;
    }
}
