package com.ixrolix.beehive.requestEntity

/**
 * 订单详情
 */
data class RefreshOrderRequest(var orderId: Int) : BaseRequest()
