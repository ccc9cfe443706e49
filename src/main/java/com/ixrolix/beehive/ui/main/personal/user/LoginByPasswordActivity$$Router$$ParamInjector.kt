/*
 * Copies the phone extra from a LoginByPasswordActivity's launch intent into its phone field by
 * reflection.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import com.chenenyu.router.ParamInjector

class `LoginByPasswordActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(target: Any) {
        val activity: LoginByPasswordActivity = target as LoginByPasswordActivity
        val bundle: Bundle? = activity.intent.extras
        try {
            val field = LoginByPasswordActivity::class.java.getDeclaredField("phone")
            field.isAccessible = true
            // The current value "" is the fallback for a missing key; with no extras the !!
            // throws, the catch prints it and phone stays empty.
            field.set(activity, bundle!!.getString("phone", field.get(activity) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
