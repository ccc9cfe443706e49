package com.ixrolix.beehive.ui.rental

import com.chenenyu.router.ParamInjector

// The router looks this class up by name, so it must keep this exact name.
class `BillPaymentActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(obj: Any) {
        val activity = obj as BillPaymentActivity
        // A missing extra keeps the property's default.
        val extras = activity.intent.extras ?: return
        activity.orderId = extras.getInt("orderId", activity.orderId)
        activity.type = extras.getInt("type", activity.type)
        // getString gives null for a missing key; the default is kept then.
        activity.carName = extras.getString("carName") ?: activity.carName
        activity.detail = extras.getString("detail") ?: activity.detail
        activity.totalFee = extras.getDouble("totalFee", activity.totalFee)
        activity.packageId = extras.getInt("packageId", activity.packageId)
    }
}
