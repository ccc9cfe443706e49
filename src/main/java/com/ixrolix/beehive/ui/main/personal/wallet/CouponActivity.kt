/*
 * Lets the user pick a coupon and returns the choice to the caller as an activity result. Routed
 * extras fill the four fields when initView runs, then the screen is bound to CouponViewModel, and
 * result or cancelCoupon sets the reply and closes it.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import android.app.Activity
import android.content.Intent
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityCouponBinding
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.viewModel.main.personal.CouponViewModel

@Route("coupon")
class CouponActivity : BaseActivity<ActivityCouponBinding>() {
    @InjectParam
    val type: Int = 1
    @InjectParam
    val orderId = -1
    @InjectParam
    var currentSelectCouponId = ""
    @InjectParam
    var packageId = 0

    fun result(coupon: CouponResponse.Coupon){
        val intent = Intent()
        intent.putExtra("balance", coupon.couponBalance)
        intent.putExtra("id", coupon.couponId)
        setResult(Activity.RESULT_OK, intent)
        exit()
    }

    fun cancelCoupon(){
        // This also sends RESULT_OK, so a caller tells a cleared choice from a picked one only by
        // the balance 0 and empty id extras.
        val intent = Intent()
        intent.putExtra("balance", 0)
        intent.putExtra("id", "")
        setResult(Activity.RESULT_OK, intent)
        exit()
    }

    override fun initView() {
        Router.injectParams(this)
        title.setTitle("优惠券")
        title.addBackEvent { exit() }
        // With type 2 an order id is required; -1 is the default left when the orderId extra is
        // absent, so an error is shown whose callback exits.
        if (type == 2 && orderId == -1){
            showError("初始化订单错误"){ exit() }
        }
        mViewBinding.viewModel = CouponViewModel(this)
        mViewBinding.couponList.isNestedScrollingEnabled = false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon
    }

}
