package com.ixrolix.beehive.requestEntity

/**
 * 充值押金. type: 1 Alipay, 2 WeChat.
 */
data class RechargeRequest(var amount: Double, var type: Int) : BaseRequest()
