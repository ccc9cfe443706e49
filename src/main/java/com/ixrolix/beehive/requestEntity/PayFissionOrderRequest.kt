package com.ixrolix.beehive.requestEntity

/**
 * 支付行程订单请求实体类
 */
data class PayFissionOrderRequest(var id: Int, var type: Int,
                                  var accountPay: String, var couponId: String, var amount: String) : BaseRequest()
