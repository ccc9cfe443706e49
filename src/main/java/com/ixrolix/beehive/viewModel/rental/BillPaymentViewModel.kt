/*
 * Computes what a rental bill still costs after the wallet balance and a coupon are applied, shows
 * it, and submits the payment, handing off to WeChat Pay or Alipay when money is still owed.
 * Building the object fetches the wallet balance. Its success loads either an ordinary order from
 * the server (type 1) or a fission order from the activity's own fields. Both paths set totalBill
 * and call calculateActualBill, which recomputes maintainBill, fetches the coupon count and runs
 * refreshBill to pick a payment method. receiveCoupon reruns that chain after a coupon change, and
 * payCommand sends the current amounts through prePay and then pay.
 */
package com.ixrolix.beehive.viewModel.rental

import android.databinding.ObservableField
import android.text.TextUtils
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.gone
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.common.extension.visible
import com.ixrolix.beehive.databinding.ActivityBillPaymentBinding
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.entity.FeeDetail
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.PayResult
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.entity.Wallet
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.FissionOrderCouponRequest
import com.ixrolix.beehive.requestEntity.GoOrderCouponRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderRequest
import com.ixrolix.beehive.requestEntity.PayFissionOrderWithoutCouponRequest
import com.ixrolix.beehive.requestEntity.PayOrderRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.ui.rental.BillPaymentActivity
import com.ixrolix.beehive.util.AlipayHelper
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.google.gson.GsonBuilder
import com.tencent.mm.opensdk.modelpay.PayReq
import io.reactivex.functions.Action
import java.math.BigDecimal

/**
 * The init block reads the activity's binding at once, so the binding must exist before this
 * object is built; type, orderId and the fee fields are read later on demand.
 */
class BillPaymentViewModel(internal val mActivity: BillPaymentActivity) {
    /**
     * Coupon amount currently applied; it is reset to 0.0 when the coupon is cleared.
     */
    private var couponBalance = 0.0
    internal var totalBill = 0.0
    /**
     * Amount left for WeChat or Alipay, which is the total minus the wallet minus the coupon and
     * never below 0.0. A value of 0.0 means the wallet and coupon cover the whole bill.
     */
    private var maintainBill = 0.0
    internal var accountBalance = 0.0//可支付金额

    /**
     * The user never picks BALANCE directly: refreshBill sets it when maintainBill is 0.0 and
     * swaps it back to WX once money is owed again.
     */
    enum class PAY_METHOD {
        BALANCE,
        WX,
        ALI
    }

    //--------------------------常规订单
    val milestoneFee = ObservableField<String>()
    val accountPay = ObservableField<String>("余额支付0.0元")
    val timeFee = ObservableField<String>()
    val totalFee = ObservableField<String>()
    val milestoneDetail = ObservableField<String>()
    val timeDetail = ObservableField<String>()

    //--------------------------优惠券
    val couponCount = ObservableField<String>("0张可用")
    val actualPayment = ObservableField<String>("¥0.0'")
    private var couponId = ""
    val payMethod = ObservableField<PAY_METHOD>(PAY_METHOD.WX)

    /**
     * An empty id means the coupon was cleared. That branch restores the coupon-count text and the
     * WX default.
     */
    fun receiveCoupon(balance: Double, id: String) {
        couponId = id
        couponBalance = balance
        if (id.isNotEmpty()) {
            mActivity.binding.couponCount.gone()
            mActivity.binding.coupon.setRightString("-$balance")
            maintainBill = BigDecimal("$maintainBill").subtract(BigDecimal("$balance")).toDouble()
            if (maintainBill < 0) {
                maintainBill = 0.0
            }
        } else {
            couponBalance = 0.0
            initBill()
            mActivity.binding.couponCount.visible()
            mActivity.binding.coupon.setRightString("")
            setDefaultPayment()
        }
        // The final maintainBill comes from initBill inside calculateActualBill, which already
        // subtracts couponBalance.
        calculateActualBill()
        refreshBill()
    }

    /**
     * Selects WX. If nothing is owed, the refreshBill call at the end switches the method to
     * BALANCE instead.
     */
    private fun setDefaultPayment() {
        payMethod.set(PAY_METHOD.WX)
        mActivity.binding.alipay.checkBox.isChecked = false
        mActivity.binding.wepay.checkBox.isChecked = true
        refreshBill()
    }

    /**
     * The checkboxes are disabled so that taps reach the row click listeners, which keep exactly
     * one of the two boxes checked.
     */
    init {
        updateWallet()
        mActivity.binding.wepay.checkBox.isEnabled = false
        mActivity.binding.alipay.checkBox.isEnabled = false
        mActivity.binding.wepay.setOnClickListener {
            setDefaultPayment()
        }
        mActivity.binding.alipay.setOnClickListener {
            payMethod.set(PAY_METHOD.ALI)
            mActivity.binding.wepay.checkBox.isChecked = false
            mActivity.binding.alipay.checkBox.isChecked = true
            refreshBill()
        }
    }

    //--------------------------更新账户余额
    private fun updateWallet() {
        XApiWithoutTemplate<Wallet>(mActivity)
                .setRequest(Api.instance.service.updateBalance(BaseRequest()))
                .onSuccess {
                    // Only a successful balance fetch starts the order load, so the bill is never
                    // computed without a known wallet balance. On failure, exit is passed as the
                    // follow-up to the error.
                    if (it.isSuccess) {
                        accountBalance = it.balance
                        mActivity.binding.accountBalance.setRightTopString("¥${it.balance}")
                        if (mActivity.type == 1) {//初始化普通订单
                            initOrder()
                        } else {//初始化裂变订单
                            initFissionOrder()
                        }
                    } else {
                        mActivity.showError(it.errMsg) { mActivity.exit() }
                    }
                }
                .execute()
    }

    //--------------------------初始化裂变订单
    internal fun initFissionOrder() {
        // A fission order needs no network load: its name, detail and total all come from the
        // activity.
        milestoneFee.set(mActivity.carName)
        timeFee.set(mActivity.detail)
        totalFee.set("" + mActivity.totalFee)
        totalBill = mActivity.totalFee
        calculateActualBill()
    }

    //--------------------------初始化普通订单
    internal fun initOrder() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.refreshOrder(RefreshOrderRequest(mActivity.orderId)))
                .onSuccess {
                    // Only result "10000" counts as success here. feeDetails arrives as a JSON
                    // string that is decoded into FeeDetail.
                    if (it.result == "10000") {
                        val detail = GsonBuilder().create().fromJson(it.feeDetails, FeeDetail::class.java)
                        milestoneFee.set("¥${detail.mileageFee}")
                        timeFee.set("¥${detail.timeFee}")
                        totalFee.set("¥${it.fee}")
                        milestoneDetail.set("${detail.mileagePrice}元/公里")
                        timeDetail.set("${detail.timePrice}元/分钟")
                        totalBill = it.fee
                        calculateActualBill()
                    } else {
                        mActivity.showError(it.errMsg) { mActivity.exit() }
                    }
                }.execute()
    }

    //--------------------------计算实际支付
    internal fun calculateActualBill() {
        initBill()
        // The coupon row is disabled when the total is 0.0.
        mActivity.binding.coupon.isEnabled = totalBill != 0.0
        mActivity.binding.accountBalance.setRightBottomString("¥$maintainBill")
        initCoupon()
        refreshBill()
    }

    private fun initBill() {
        // Worked example: a total of 50.0, a balance of 30.0 and a coupon of 10.0 leave 10.0 owed,
        // while a balance of 45.0 gives -5.0, which is floored to 0.0. The amounts go through
        // BigDecimal built from their decimal strings, so 0.3 minus 0.1 gives 0.2 rather than the
        // double result 0.19999999999999998.
        maintainBill = BigDecimal("$totalBill").subtract(BigDecimal("$accountBalance")).subtract(BigDecimal("$couponBalance"))
                .toDouble().let { if (it <= 0) 0.0 else it }
        // The balance line shows the same wallet part that prePay sends.
        accountPay.set("余额支付${walletPart()}元 ")
    }

    /**
     * The balance portion: min(accountBalance, totalBill minus the coupon), or 0 when the coupon
     * already covers the bill, so with 50.0 total, a 10.0 coupon and a 45.0 balance it is 40.0.
     */
    private fun walletPart() = BigDecimal("$totalBill").subtract(BigDecimal("$couponBalance")).toDouble()
            .let { rest -> if (rest > 0) accountBalance.let { if (it > rest) rest else it } else 0.0 }

    //--------------------------优惠券
    private fun initCoupon() {
        XApiWithoutTemplate<CouponResponse>(mActivity)
                .setRequest(
                        if (mActivity.type == 1) Api.instance.service.getCoupon(GoOrderCouponRequest().apply { orderId = mActivity.orderId })
                        else Api.instance.service.getFissionCoupon(FissionOrderCouponRequest().apply { userPackageId = mActivity.orderId })
                ).showLoading(false)
                .onSuccess {
                    if (it.isSuccess) {
                        // When nothing is owed, the screen shows the no-coupon-needed text instead
                        // of the count.
                        couponCount.set(if (maintainBill != 0.0) "${it.coupons.size}张可用" else "无需优惠券")
                    } else {
                        couponCount.set("无可用优惠券")
                    }
                }
                .execute()
    }

    /**
     * When nothing is owed, both third-party rows are disabled and unchecked and the method
     * becomes BALANCE. When money is owed but the method is still BALANCE, setDefaultPayment
     * restores WX. Its own refreshBill call then stops, because the method is no longer BALANCE.
     */
    private fun refreshBill() {
        mActivity.binding.wepay.isEnabled = maintainBill != 0.0
        mActivity.binding.alipay.isEnabled = maintainBill != 0.0
        if (maintainBill == 0.0) {
            mActivity.binding.alipay.checkBox.isChecked = false
            mActivity.binding.wepay.checkBox.isChecked = false
            payMethod.set(PAY_METHOD.BALANCE)
        } else if (payMethod.get() == PAY_METHOD.BALANCE) {
            setDefaultPayment()
        }
        actualPayment.set("¥$maintainBill")
        mActivity.binding.accountBalance.setRightBottomString("¥$maintainBill")
    }

    //--------------------------提交账单
    val payCommand = Command<Void>(Action {
        prePay()
    })

    private fun prePay() {
        // These are the codes sent to the server. BALANCE maps to 0 for type 1 and to 6 otherwise,
        // ALI maps to 1 and WX maps to 2.
        val payType = payMethod.get().let {
            when (it) {
                PAY_METHOD.BALANCE -> {
                    if (mActivity.type == 1) 0 else 6
                }
                PAY_METHOD.ALI -> {
                    1
                }
                PAY_METHOD.WX -> {
                    2
                }
                else -> {
                    0
                }
            }
        }
        // The same wallet part as the balance line in initBill, so the amount the user saw is the
        // amount sent as the wallet part of the payment.
        val wallet = walletPart()
        XApiWithoutTemplate<PrePay>(mActivity)
                .setRequest(
                        if (mActivity.type == 1) Api.instance.service.payBill(PayOrderRequest(mActivity.orderId, payType, "$wallet", if (couponId.isNotEmpty()) arrayListOf(couponId) else arrayListOf(), "$maintainBill"))
                        else {
                            if (couponId.isEmpty()) Api.instance.service.payFissionWithoutCoupon(PayFissionOrderWithoutCouponRequest(mActivity.orderId, payType, "" + wallet, "" + maintainBill))
                            else Api.instance.service.payFission(PayFissionOrderRequest(mActivity.orderId, payType, "" + wallet, couponId, "" + maintainBill))
                        }
                ).setLoadingMessage("正在创建交易")
                .onSuccess {
                    // 余额支付无需唤起第三方支付
                    if (payType == 0 || payType == 6) {
                        // Codes 0 and 6 come only from BALANCE, so the server call alone completes
                        // the payment.
                        mActivity.showSuccess("支付成功") { mActivity.exit() }
                    } else {
                        pay(it)
                    }
                }
                .execute()
    }

    //--------------------------支付结果
    @Subscribe(code = 0x10010)
    fun wxPaySuccess() {
        mActivity.showSuccess("支付成功") { mActivity.exit() }
    }

    /**
     * Both handlers are invoked through the Subscribe annotation for their code. Success closes
     * the screen, while failure leaves it open with the method still selected.
     */
    @Subscribe(code = 0x10011)
    fun wxPayFailed() {
        mActivity.showError("支付失败")
    }

    /**
     * Opens the "coupon" route with type 2 for ordinary orders and 3 for fission orders, passing
     * the current couponId. The result returns to the activity under request code 10001.
     */
    val selectCouponCommand = Command<Void>(Action {
        Router.build("coupon")
                .with("type", if (mActivity.type == 1) 2 else 3)
                .with("orderId", mActivity.orderId)
                .with("packageId", mActivity.packageId)
                .with("currentSelectCouponId", couponId)
                .requestCode(10001)
                .go(mActivity)
    })

    //--------------------------支付唤起
    internal fun pay(pay: PrePay) {
        // BALANCE reaches the empty else branch, since prePay never calls pay for codes 0 or 6.
        when (payMethod.get()) {
            PAY_METHOD.WX -> {
                if (mActivity.msgApi.isWXAppInstalled) {
                    val req = PayReq()
                    // wx_code is used when present; otherwise pay_code is parsed as a JSON WXCode.
                    // If both are missing, a failure is shown and no request is sent.
                    val wxCode =
                            if (pay.wx_code == null) {
                                if (TextUtils.isEmpty(pay.pay_code)) {
                                    mActivity.showError("支付失败")
                                    return
                                } else {
                                    GsonBuilder().create().fromJson(pay.pay_code, PrePay.WXCode::class.java)
                                }
                            } else pay.wx_code!!
                    req.appId = "YOUR_WX_APP_ID"
                    req.partnerId = wxCode.partnerid
                    req.prepayId = wxCode.prepayid
                    // The WeChat Pay SDK expects the fixed package value "Sign=WXPay"; every other
                    // field comes from the server's prepay data.
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = wxCode.noncestr
                    req.timeStamp = wxCode.timestamp
                    req.sign = wxCode.sign
                    mActivity.msgApi.sendReq(req)
                } else {
                    mActivity.showError("请先安装微信客户端")
                }
            }
            PAY_METHOD.ALI -> {
                // The Alipay order string comes from zhifubao_code for ordinary orders and from
                // pay_code for fission orders. The callback shows the outcome, and it closes the
                // screen only on success.
                AlipayHelper.getInstance(mActivity).pay(mActivity, if (mActivity.type == 1) pay.zhifubao_code else pay.pay_code, object : AlipayHelper.PayResultCallback() {
                    override fun onSuccess(result: PayResult) {
                        mActivity.showSuccess("支付成功") { mActivity.exit() }
                    }

                    override fun onError() {
                        mActivity.showError("支付失败")
                    }
                })
            }
            else -> {}
        }
    }

}
