/*
 * Copies the phone and type extras from a CaptchaActivity's launch intent into its fields by
 * reflection, each in its own try block so a failure on one field leaves the other unaffected.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import com.chenenyu.router.ParamInjector

class `CaptchaActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(target: Any) {
        val activity: CaptchaActivity = target as CaptchaActivity
        val bundle: Bundle? = activity.intent.extras
        try {
            val field = CaptchaActivity::class.java.getDeclaredField("phone")
            field.isAccessible = true
            // The current field value is the fallback, so a missing key keeps the default; with no
            // extras the !! throws, the catch prints it and the field stays unchanged.
            field.set(activity, bundle!!.getString("phone", field.get(activity) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field = CaptchaActivity::class.java.getDeclaredField("type")
            field.isAccessible = true
            field.set(activity, bundle!!.getInt("type", field.get(activity) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
