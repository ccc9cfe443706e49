/*
 * Handles the server reply to a points exchange. On success it writes the returned total into the
 * page view model's total field and shows the reply's msg, or a fixed text when msg is null or
 * empty. On failure it shows errMsg.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.ExchangeResult

/**
 * Result of an exchange confirmed through [callback]: the page's total becomes the points left.
 */
internal class ExchangeSuccessCallback(private val callback: ExchangeConfirmCallback) : (ExchangeResult) -> Unit {
    override fun invoke(result: ExchangeResult) {
        val activity = callback.owner.mActivity
        if (result.isSuccess) {
            // If the binding has no view model, the safe calls skip the update without an error.
            activity.mViewBinding.viewModel?.total?.set("${result.total}")
            activity.showSuccess(if (result.msg.isNullOrEmpty()) "兑换成功" else result.msg)
        } else {
            activity.showError(result.errMsg)
        }
    }
}
