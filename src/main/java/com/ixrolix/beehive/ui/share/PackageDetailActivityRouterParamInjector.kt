/*
 * Copies the activity's intent extras into its @InjectParam fields by reflection. Each field has
 * its own try block, so a bad or missing value only leaves that field as it was and prints the
 * stack trace. Int and String fields fall back to their current values when a key is absent. The
 * two list fields take getSerializable's result as is, so an absent key sets them to null.
 */
package com.ixrolix.beehive.ui.share

import com.chenenyu.router.ParamInjector

class `PackageDetailActivity$$Router$$ParamInjector` : ParamInjector {
    /**
     * Expects the activity itself; any other target fails the cast on the next line, outside every
     * try block.
     */
    override fun inject(target: Any) {
        val activity = target as PackageDetailActivity
        // This is null when the intent has no extras. Each bundle!! then throws, the catch prints
        // the error, and every field keeps its initializer value.
        val bundle = activity.intent.extras

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("packageId")
            // isAccessible lets reflection write the private backing field behind the Kotlin
            // property, including packageId, which is a val.
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("packageId", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("imgs")
            f.isAccessible = true
            // There is no fallback here: a missing key sets the field to null, and a value that is
            // not an ArrayList makes set throw, which the catch prints.
            f.set(activity, bundle!!.getSerializable("imgs"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("mName")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getString("mName", f.get(activity) as String?)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("gearbox")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("gearbox", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("mPowerType")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("mPowerType", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("services")
            f.isAccessible = true
            f.set(activity, bundle!!.getSerializable("services"))
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("mDescription")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getString("mDescription", f.get(activity) as String?)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("startDay")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("start", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("endDay")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("end", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("type")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("type", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("salesModel")
            f.isAccessible = true
            f.set(
                activity,
                bundle!!.getInt("salesModel", f.get(activity) as Int)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val f =
                PackageDetailActivity::class.java.getDeclaredField("cityCode")
            f.isAccessible = true
            // cityCode follows the same String pattern and stays empty when the extras are absent.
            f.set(
                activity,
                bundle!!.getString("cityCode", f.get(activity) as String?)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
