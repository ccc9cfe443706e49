package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import com.chenenyu.router.ParamInjector

/**
 * The router looks this class up by name, so the name must stay as it is.
 */
class `SetPasswordActivity$$Router$$ParamInjector` : ParamInjector {

    /**
     * Each field is set in its own try, so a failure on one still lets the others be injected.
     * The keys are the field names, since the @InjectParam annotations name no key.
     */
    override fun inject(target: Any) {
        // A target of another class throws here, outside the try blocks.
        val activity: SetPasswordActivity = target as SetPasswordActivity
        // With no extras the bundle is null and the !! throws; the catch then keeps the field's
        // default.
        val bundle: Bundle? = activity.intent.extras
        try {
            // The names must match SetPasswordActivity's fields; after a rename the lookup throws
            // and the field keeps its default.
            val field = SetPasswordActivity::class.java.getDeclaredField("phone")
            // Needed to read and write a private field.
            field.isAccessible = true
            // The field's current value is the fallback, so a missing key leaves the declared
            // default in place.
            field.set(activity, bundle!!.getString("phone", field.get(activity) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field = SetPasswordActivity::class.java.getDeclaredField("captcha")
            field.isAccessible = true
            field.set(activity, bundle!!.getString("captcha", field.get(activity) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field = SetPasswordActivity::class.java.getDeclaredField("inviteCode")
            field.isAccessible = true
            field.set(activity, bundle!!.getString("inviteCode", field.get(activity) as String))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field = SetPasswordActivity::class.java.getDeclaredField("type")
            field.isAccessible = true
            // type 1 registers, 2 resets the password; without the extra it stays 1.
            field.set(activity, bundle!!.getInt("type", field.get(activity) as Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
