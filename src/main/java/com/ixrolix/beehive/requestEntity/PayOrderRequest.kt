package com.ixrolix.beehive.requestEntity

/**
 * 支付行程订单. type: 0 balance, 1 Alipay, 2 WeChat; accountPay is the part paid from the balance
 * and amount the rest, both as text.
 */
data class PayOrderRequest(
        var orderId: Int,
        var type: Int,
        var accountPay: String,
        var couponIds: ArrayList<String>,
        var amount: String
) : BaseRequest()
