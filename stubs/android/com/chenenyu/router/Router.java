// Stand-in for com.chenenyu.router.Router, which no registry serves (nor its annotation processor).
// A working replacement: the route table is built at run time, on first use, from the @Route
// annotations (runtime retention) of the activities that the app's manifest declares; parameters
// are injected through the app's `<Activity>$$Router$$ParamInjector` classes, found by name.
package com.chenenyu.router;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.chenenyu.router.annotation.Route;

import java.util.HashMap;
import java.util.Map;

public final class Router {
    static final String TAG = "Router";

    /** Route path to activity class; null until the first navigation builds it. */
    private static Map<String, Class<?>> routes;

    private Router() {
    }

    /** Starts a navigation request to the activity whose @Route holds this path. */
    public static RouteRequest build(String path) {
        return new RouteRequest(path);
    }

    /**
     * Fills the target's @InjectParam fields from its intent extras by calling its generated
     * injector, `<ClassName>$$Router$$ParamInjector` (or `<ClassName>RouterParamInjector`).
     * A target with no injector class is left as it is, with a warning.
     */
    public static void injectParams(Object target) {
        if (target == null) {
            Log.w(TAG, "injectParams(null) ignored");
            return;
        }
        Class<?> type = target.getClass();
        String[] names = {type.getName() + "$$Router$$ParamInjector", type.getName() + "RouterParamInjector"};
        for (String name : names) {
            Class<?> injectorClass;
            try {
                injectorClass = Class.forName(name, true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            ParamInjector injector;
            try {
                injector = (ParamInjector) injectorClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + name, e);
            }
            injector.inject(target);
            return;
        }
        Log.w(TAG, "no param injector for " + type.getName());
    }

    /** The activity class registered for path, or null; builds the route table on first use. */
    static synchronized Class<?> resolve(Context context, String path) {
        if (routes == null) {
            routes = readRoutes(context);
        }
        return routes.get(path);
    }

    private static Map<String, Class<?>> readRoutes(Context context) {
        Map<String, Class<?>> table = new HashMap<>();
        String pkg = context.getPackageName();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "package " + pkg + " not found; no routes", e);
            return table;
        }
        if (info.activities == null) {
            return table;
        }
        ClassLoader loader = context.getClassLoader();
        for (ActivityInfo activity : info.activities) {
            String className = activity.name.startsWith(".") ? pkg + activity.name : activity.name;
            Class<?> type;
            try {
                type = Class.forName(className, false, loader);
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "manifest activity " + className + " cannot be loaded", e);
                continue;
            }
            Route route = type.getAnnotation(Route.class);
            if (route == null) {
                continue;
            }
            for (String path : route.value()) {
                Class<?> previous = table.get(path);
                if (previous != null) {
                    Log.w(TAG, "route \"" + path + "\" is on both " + previous.getName() + " and "
                            + className + "; keeping the first");
                } else {
                    table.put(path, type);
                }
            }
        }
        return table;
    }
}
