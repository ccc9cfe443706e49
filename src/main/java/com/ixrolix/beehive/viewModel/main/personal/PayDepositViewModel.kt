/*
 * Drives the deposit payment screen. update() loads the deposit status into the observable fields
 * and the Zhima auth URL. prePayCommand checks the user's driver licence auth state, then prePay()
 * creates a recharge order from payBalance and the selected paymentType. pay() passes the returned
 * pay_code to Alipay or WeChat. paymentType is shared state set by the two option click listeners
 * in init. Alipay reports its result through its callback, while WeChat success is handled by
 * wxPaySuccess, annotated for RxBus code 65552.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.PayResult
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.RechargeRequest
import com.ixrolix.beehive.ui.main.personal.wallet.deposit.PayDepositActivity
import com.ixrolix.beehive.util.AlipayHelper
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.functions.Action
import java.math.BigDecimal

class PayDepositViewModel(val mActivity: PayDepositActivity) {

    /**
     * Starts true when the activity came from fission, and update() also sets it once a positive
     * balance exists; nothing here clears it.
     */
    val isHidden: ObservableBoolean = ObservableBoolean(mActivity.isFromFission)

    /**
     * Cleared by update() when the server returns no Zhima auth URL.
     */
    val isEnable: ObservableBoolean = ObservableBoolean(true)

    val payBalance: ObservableField<String> = ObservableField("0.0")

    val creditDescription: ObservableField<String> = ObservableField("")

    val rechargeDescription: ObservableField<String> = ObservableField("'")

    // 1 = Alipay, 2 = WeChat Pay
    private var paymentType = 1

    /**
     * Filled by update(); while empty, antCertificateAuthCommand shows an error instead of
     * routing.
     */
    var antCertificateUrl = ""

    /**
     * Does nothing without a user; auth state 1 goes on to payment, any other state reopens the
     * auth dialog.
     */
    val prePayCommand = Command<Void>(Action {
        mActivity.user?.let {
            if (it.userInfo.driverLicAuthState == 1) {
                prePay()
            } else {
                toAuth(it)
            }
        }
    })

    val antCertificateAuthCommand = Command<Void>(Action {
        if (antCertificateUrl.isNotEmpty()) Router.build("antCertificated").with("url", antCertificateUrl)
                .go(mActivity) else mActivity.showError("无法获取芝麻认证接口")
    })

    /**
     * Both buttons leave this screen; the positive one sends state 0 to license upload and passes
     * any other state to the status page as the "status" extra.
     */
    private fun toAuth(user: User) {
        MaterialDialog.Builder(mActivity)
                .title("您还未认证")
                .content("请先完成认证")
                .positiveText("去认证")
                .negativeText("取消")
                .onNegative { dialog: MaterialDialog, _: DialogAction ->
                    dialog.dismiss()
                    mActivity.exit()
                }
                .onPositive { _: MaterialDialog, _: DialogAction ->
                    if (user.userInfo.driverLicAuthState == 0) {
                        mActivity.go("licenseAuthentication")
                        mActivity.exit()
                    } else {
                        Router.build("authenticationStatus").with("status", user.userInfo.driverLicAuthState)
                                .go(mActivity)
                    }
                    mActivity.exit()
                }
                .build()
                .show()
    }

    /**
     * The auth check runs as soon as the view model is built, so unauthenticated users see the
     * dialog before any fetch.
     */
    init {
        mActivity.user?.let {
            if (it.userInfo.driverLicAuthState != 1) {
                toAuth(it)
            }
        }
        // Checkboxes are disabled so selection only happens through the row click listeners, which
        // keep exactly one box checked and paymentType in step; Alipay is preselected to match
        // paymentType = 1.
        mActivity.binding.wepay.checkBox.isEnabled = false
        mActivity.binding.alipay.checkBox.isEnabled = false
        mActivity.binding.alipay.setCbChecked(true)
        mActivity.binding.wepay.setOnClickListener {
            paymentType = 2
            mActivity.binding.alipay.checkBox.isChecked = false
            mActivity.binding.wepay.checkBox.isChecked = true
        }
        mActivity.binding.alipay.setOnClickListener {
            paymentType = 1
            mActivity.binding.wepay.checkBox.isChecked = false
            mActivity.binding.alipay.checkBox.isChecked = true
        }
    }

    fun update() {

        XApiWithoutTemplate<Deposit>(mActivity).setLoadingMessage("正在获取押金状态")
                .setRequest(Api.instance.service.fetchDeposit(BaseRequest()))
                .onSuccess { it: Deposit ->
                    if (it.isSuccess) {
                        rechargeDescription.set(it.rechargeDesp)
                        creditDescription.set(it.zmxyDesp)
                        // Subtracting through BigDecimal strings avoids binary float error; e.g.
                        // 299.0 and 99.5 give "199.5".
                        payBalance.set("${BigDecimal("" + it.defaultAmount).subtract(BigDecimal("" + it.balance))}")
                        if (it.zmxyAuthUrl.isEmpty()) {
                            isEnable.set(false)
                        } else {
                            antCertificateUrl = it.zmxyAuthUrl
                        }
                        // A positive balance means a deposit is already held, so the payment
                        // section is hidden.
                        if (it.balance > 0) {
                            isHidden.set(true)
                        }
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

    private fun prePay() {

        // Sends whatever payBalance holds, which is "0.0" until update() has succeeded.
        XApiWithoutTemplate<PrePay>(mActivity)
                .setRequest(Api.instance.service.rechargeDeposit(RechargeRequest(payBalance.get()!!.toDouble(), paymentType)))
                .setLoadingMessage("正在创建交易")
                .onSuccess { it ->
                    if (it.isSuccess) {
                        pay(it)
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * WeChat results do not come back through pay(); this handler shows success and exits when
     * code 65552 arrives.
     */
    @Subscribe(code = 65552)
    fun wxPaySuccess() {
        mActivity.showSuccess("支付成功") { mActivity.exit() }
    }

    /**
     * Any paymentType other than 1 or 2 does nothing.
     */
    private fun pay(pay: PrePay) {
        when (paymentType) {
            1 -> AlipayHelper.getInstance(mActivity).pay(mActivity, pay.pay_code, object : AlipayHelper.PayResultCallback() {

                override fun onSuccess(result: PayResult) {
                    mActivity.showSuccess("支付成功") { mActivity.exit() }
                }

                override fun onError() {
                    mActivity.showError("支付失败")
                }
            })
            2 -> {
                if (mActivity.msgApi.isWXAppInstalled) {
                    // For WeChat, pay_code is a JSON object whose fields fill the PayReq.
                    val weChatCode: PrePay.WXCode = GsonBuilder().create().fromJson(pay.pay_code, PrePay.WXCode::class.java)
                    val req = PayReq()
                    req.appId = "YOUR_WECHAT_APP_ID"
                    req.partnerId = weChatCode.partnerid
                    req.prepayId = weChatCode.prepayid
                    // "Sign=WXPay" is the fixed package value the WeChat SDK uses for app
                    // payments.
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = weChatCode.noncestr
                    req.timeStamp = weChatCode.timestamp
                    req.sign = weChatCode.sign
                    // sendReq only hands the request to WeChat; this call gives no payment
                    // outcome.
                    mActivity.msgApi.sendReq(req)
                } else {
                    mActivity.showError("请先安装微信客户端")
                }
            }
            else -> {
            }
        }
    }
}
