/*
 * Sends the coupon code held in the view model to activateCoupon, shows a loading message
 * meanwhile, then branches on the reply's isSuccess flag. On success it empties the code field
 * through the page binding, shows a success message and calls loadCoupon. Otherwise it shows the
 * server's errMsg and leaves the entered code in place.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.requestEntity.ActivateCouponRequest
import io.reactivex.functions.Action

/**
 * Redeems the entered code; on success the code box is cleared and the coupons are reloaded, so
 * the new coupon shows.
 */
internal class ActivateAction(private val viewModel: CouponViewModel) : Action {
    override fun run() {
        val activity = viewModel.mActivity
        // The code is trimmed before sending, so spaces around it are not part of the request.
        XApiWithoutTemplate<BaseOldEntity>(activity)
                .setLoadingMessage("正在兑换")
                .setRequest(Api.getInstance().service.activateCoupon(ActivateCouponRequest(viewModel.activateCode.trim())))
                .onSuccess {
                    if (it.isSuccess) {
                        activity.mViewBinding.couponCode.setText("")
                        activity.showSuccess("兑换成功")
                        viewModel.loadCoupon()
                    } else {
                        activity.showError(it.errMsg)
                    }
                }
                .execute()
    }
}
