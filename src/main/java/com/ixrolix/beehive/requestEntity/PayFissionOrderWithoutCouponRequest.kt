package com.ixrolix.beehive.requestEntity

/**
 * 支付套餐订单, without a coupon. type: 1 Alipay, 2 WeChat, 6 balance.
 */
data class PayFissionOrderWithoutCouponRequest(
        var id: Int,
        var type: Int,
        var accountPay: String,
        var amount: String
) : BaseRequest()
