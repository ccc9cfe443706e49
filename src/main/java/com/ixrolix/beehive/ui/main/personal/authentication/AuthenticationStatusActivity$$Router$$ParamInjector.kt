/*
 * Copies the "status" extra into AuthenticationStatusActivity's private status field by
 * reflection, using the field's current value as the default. Any failure, including a null extras
 * bundle, is printed and ignored, so the field keeps its value.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import com.chenenyu.router.ParamInjector

class `AuthenticationStatusActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any) {
        val activity = target as AuthenticationStatusActivity
        val extras = activity.intent.extras

        try {
            var field = AuthenticationStatusActivity::class.java.getDeclaredField("status")
            field.isAccessible = true
            field.set(activity, extras.getInt("status", field.get(activity) as Int))
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }
}
