/*
 * Hands out one shared GoModel, built from the first activity passed to getInstance; later calls
 * ignore their activity argument.
 */
package com.ixrolix.beehive.model

import com.ixrolix.beehive.base.activity.BaseActivity

class GoModel(private val mActivity: BaseActivity<*>) {

    fun fetchCar(scope: String, lat: String, lng: String, listener: (data: Any) -> Unit) {

    }

    companion object {

        @Volatile private var instance: GoModel? = null

        fun getInstance(activity: BaseActivity<*>): GoModel {
            if (instance == null) {
                synchronized(GoModel::class) {
                    // Checked again under the lock so two threads passing the first check cannot
                    // both create an instance.
                    if (instance == null) {
                        instance = GoModel(activity)
                    }
                }
            }
            return instance!!
        }

    }


}
