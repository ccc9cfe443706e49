// Stand-in for AMap's navigation view (AMapNaviView), which can't run here: AMap navigation ships Android-only native code.
package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The guidance view: nothing is drawn; after onCreate it reports itself loaded on the main looper. */
public class AMapNaviView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapNaviViewListener listener;
    private final Runnable loaded = new Runnable() {
        @Override
        public void run() {
            if (listener != null) listener.onNaviViewLoaded();
        }
    };

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
        main.post(loaded);
    }

    /**
     * Does nothing in this stub; the real view resumes its map drawing.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /** Safe to call more than once. */
    public void onDestroy() {
        main.removeCallbacks(loaded);
    }
}
