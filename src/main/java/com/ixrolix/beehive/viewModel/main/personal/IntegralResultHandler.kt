/*
 * Handles a loaded integral result by writing the total as text and appending one item per good.
 * On failure it shows the error.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Integral

internal class IntegralResultHandler(internal val viewModel: IntegralViewModel) : (Integral) -> Unit {
    override fun invoke(integral: Integral) {
        if (integral.isSuccess) {
            viewModel.total.set(integral.total.toString() + "")
            integral.goods.forEach {
                viewModel.items.add(ItemIntegralViewModel(it, viewModel.mActivity))
            }
        } else {
            // The retry action wraps this same handler, so a retried load is handled the same way.
            viewModel.mActivity.showError(integral.errMsg, IntegralRetryAction(this))
        }
    }
}
