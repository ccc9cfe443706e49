/*
 * Receives the result of a phone-permission request: when it is granted, it dials the given number
 * through the view model's activity; when it is denied, it shows an error there.
 */
package com.ixrolix.beehive.viewModel.main

import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.util.SystemUtils
import io.reactivex.functions.Consumer

internal class CallOwnerPhoneCallback(private val viewModel: GoViewModel, private val safeNumber: String?) : Consumer<Boolean> {

    @Throws(Exception::class)
    override fun accept(aBoolean: Boolean?) {
        if (aBoolean!!) {
            SystemUtils.callPhone(viewModel.mActivity, safeNumber)
        } else {
            viewModel.mActivity.showError("无法获得电话权限")
        }
    }
}
