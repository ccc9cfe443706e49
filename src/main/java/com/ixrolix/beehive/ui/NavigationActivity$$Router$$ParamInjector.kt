package com.ixrolix.beehive.ui

import com.amap.api.maps.model.LatLng
import com.chenenyu.router.ParamInjector

// The router looks this class up by name, so it must keep this exact name.
class `NavigationActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val navigationActivity = obj as NavigationActivity
        // Fails at once if the activity was started with no extras at all.
        val extras = navigationActivity.intent.extras!!
        // A missing (or null) start leaves startLatLng null: the walk then starts where the user is.
        extras.getParcelable<LatLng>("startLatLng")?.let { navigationActivity.startLatLng = it }
        // A missing end point leaves endLatLng uninitialized.
        extras.getParcelable<LatLng>("endLatLng")?.let { navigationActivity.endLatLng = it }
    }
}
