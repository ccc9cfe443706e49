/*
 * Fills CouponActivity's type, orderId, currentSelectCouponId and packageId from the starting
 * intent's extras by reflection. Each field's current value is read and passed as the Bundle
 * default, so a missing key leaves the Kotlin initializer in place.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.ParamInjector

// The router looks this class up by its generated name.
class `CouponActivity$$Router$$ParamInjector` : ParamInjector {

    override fun inject(target: Any) {
        val _target = target as com.ixrolix.beehive.ui.main.personal.wallet.CouponActivity
        val bundle = _target.intent.extras
        var field: java.lang.reflect.Field
        // Each field has its own try, so a failure on one, such as a missing field or absent
        // extras, is printed and the remaining fields are still tried.
        try {
            field = _target.javaClass.getDeclaredField("type")
            field.isAccessible = true
            field.set(_target, bundle!!.getInt("type", field.get(_target) as kotlin.Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            field = _target.javaClass.getDeclaredField("orderId")
            field.isAccessible = true
            field.set(_target, bundle!!.getInt("orderId", field.get(_target) as kotlin.Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            field = _target.javaClass.getDeclaredField("currentSelectCouponId")
            field.isAccessible = true
            // Bundle.getString returns the default both for a missing key and for a key mapped to
            // null, so currentSelectCouponId keeps its empty start in either case.
            field.set(_target, bundle!!.getString("currentSelectCouponId", field.get(_target) as kotlin.String?))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            field = _target.javaClass.getDeclaredField("packageId")
            field.isAccessible = true
            field.set(_target, bundle!!.getInt("packageId", field.get(_target) as kotlin.Int))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
