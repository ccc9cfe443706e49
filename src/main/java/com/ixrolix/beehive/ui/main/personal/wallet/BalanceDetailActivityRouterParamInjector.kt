/*
 * Copies the extra named type from the starting intent into BalanceDetailActivity's field of the
 * same name by reflection, reading the field first as the fallback.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.ParamInjector

// The router looks this class up by its generated name.
class `BalanceDetailActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(target: Any) {
        val _target = target as com.ixrolix.beehive.ui.main.personal.wallet.BalanceDetailActivity
        val bundle = _target.intent.extras
        var field: java.lang.reflect.Field
        try {
            field = _target.javaClass.getDeclaredField("type")
            field.isAccessible = true
            // With no extras, bundle!! throws, the catch prints it, and type keeps its default of
            // -1.
            field.set(_target, bundle!!.getInt("type", field.get(_target) as kotlin.Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
