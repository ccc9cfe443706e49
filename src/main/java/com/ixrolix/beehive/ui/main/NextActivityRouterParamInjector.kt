/*
 * Copies NextActivity's orderId and userPackageId from the launching intent's extras into its
 * fields by reflection. Each field has its own try block, so a failure on one still lets the other
 * be set. The field's current value serves as the default when a key is absent.
 */
package com.ixrolix.beehive.ui.main

import com.chenenyu.router.ParamInjector

class `NextActivity$$Router$$ParamInjector` : ParamInjector {
    override fun inject(target: Any?) {
        val activity = target as NextActivity
        // If the intent has no extras, the get call throws, and the catch leaves the field at its
        // initial value.
        val extras = activity.intent.extras
        try {
            val field_orderId = NextActivity::class.java
            .getDeclaredField("orderId")
            field_orderId.isAccessible = true
            // The current value, 0 unless already set, is the fallback when "orderId" is missing.
            field_orderId[activity] = extras.getInt("orderId", field_orderId[activity] as Int)
        } catch(e: Exception) {
            e.printStackTrace()
        }
        
        try {
            val field_userPackageId = NextActivity::class.java
            .getDeclaredField("userPackageId")
            field_userPackageId.isAccessible = true
            field_userPackageId[activity] = extras.getLong("userPackageId", field_userPackageId[activity] as Long)
        } catch(e: Exception) {
            e.printStackTrace()
        }
        
    }
}
