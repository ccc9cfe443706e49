package com.ixrolix.beehive.ui.rental

import com.chenenyu.router.ParamInjector

// The router looks this class up by name, so it must keep this exact name.
class `ReturnActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        // The cast throws ClassCastException when the router injects into any other object.
        val activity = obj as ReturnActivity
        // A missing extra keeps the default "".
        activity.carId = activity.intent.extras?.getString("carId") ?: activity.carId
    }
}
