/*
 * Sets up the payment screen's four option rows and binds a BillPaymentViewModel. The view model
 * is registered on RxBus for WeChat payment results and unregistered on destroy. A chosen coupon
 * comes back through onActivityResult and is handed to the view model.
 */
package com.ixrolix.beehive.ui.rental

import android.app.Activity
import android.content.Intent
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityBillPaymentBinding
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.rental.BillPaymentViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 支付账单，路由 "billPayment"。type 1（默认）为行程订单 orderId，费用由服务器给出；
 * 其他 type 为套餐订单，carName、detail、totalFee 由调用方给出。
 */
@Route("billPayment")
class BillPaymentActivity : BaseActivity<ActivityBillPaymentBinding>() {

    /**
     * These properties are filled by name from the intent extras by
     * BillPaymentActivity$$Router$$ParamInjector; a missing extra leaves the default shown.
     */
    @InjectParam
    var orderId: Int = 0

    @InjectParam
    var type: Int = 1

    @InjectParam
    var carName: String = ""

    @InjectParam
    var detail: String = ""

    @InjectParam
    var totalFee: Double = 0.0

    @InjectParam
    var packageId: Int = 0

    /** 微信支付 */
    val msgApi: IWXAPI by lazy { WXAPIFactory.createWXAPI(this, null).apply { registerApp("YOUR_WX_APP_ID") } }

    lateinit var viewModel: BillPaymentViewModel

    override fun getLayoutId(): Int = R.layout.activity_bill_payment

    override fun initView() {
        title.setTitle("支付账单")
        title.addBackEvent { exit() }
        mViewBinding.coupon.setLeftString("优惠券")
        mViewBinding.accountBalance.setLeftString("账户余额")
        mViewBinding.wepay.setLeftString("微信支付")
        mViewBinding.alipay.setLeftString("支付宝支付")
        mViewBinding.wepay.checkBox.isChecked = true
        mViewBinding.alipay.checkBox.isChecked = false
        // The view model is created before it is registered on the bus, so registration never
        // reads an unset property.
        viewModel = BillPaymentViewModel(this)
        mViewBinding.viewModel = viewModel
        // 微信支付结果（0x10010 成功、0x10011 失败）经总线送到 viewModel
        RxBus.get().register(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 选择优惠券的结果：balance 为优惠金额，id 为空表示不使用优惠券
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            // A missing balance counts as 0.0 and a missing id as the empty string.
            viewModel.receiveCoupon(data.getDoubleExtra("balance", 0.0), data.getStringExtra("id") ?: "")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isInitialized covers the case where initView never set viewModel, where reading it would
        // throw UninitializedPropertyAccessException.
        if (::viewModel.isInitialized) RxBus.get().unRegister(viewModel)
    }
}
