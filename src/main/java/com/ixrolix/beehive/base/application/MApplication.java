/*
 * Keeps a static handle to the application and tracks open activities through lifecycle callbacks.
 * Each created activity is appended and becomes current, a resumed one becomes current again, and
 * a destroyed one is removed. getCurActivity and exit read this state.
 */
package com.ixrolix.beehive.base.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：保存应用实例，记录当前显示的 Activity 与所有打开的 Activity（用于退出应用）。
 */
public class MApplication extends Application {

    public static MApplication mApplication;

    private final List<Activity> activities = new ArrayList<>();
    private Activity curActivity;

    public static MApplication getMApplication() {
        return mApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
                curActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (curActivity == activity) {
                    // If the current activity closes, the last created activity still open takes
                    // over. With A and then B open and B destroyed, A becomes current; with none
                    // left, it is null.
                    curActivity = activities.isEmpty() ? null : activities.get(activities.size() - 1);
                }
            }
        });
    }

    /** 当前显示的 Activity，没有时为 null */
    public Activity getCurActivity() {
        return curActivity;
    }

    /** 关闭所有 Activity，退出应用 */
    public void exit() {
        // Loops over a copy, so removals made by onActivityDestroyed cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
