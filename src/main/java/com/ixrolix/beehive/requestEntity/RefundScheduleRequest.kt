package com.ixrolix.beehive.requestEntity

/**
 * 退款进度 of one refund.
 */
data class RefundScheduleRequest(var refundId: Long) : BaseRequest()
