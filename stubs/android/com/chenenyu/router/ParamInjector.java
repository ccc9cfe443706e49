// Stand-in for com.chenenyu.router.ParamInjector (the router is not served by any registry).
// The app's `<Activity>$$Router$$ParamInjector` classes implement it; Router.injectParams finds them
// by name and calls inject with the activity.
package com.chenenyu.router;

public interface ParamInjector {
    void inject(Object obj);
}
