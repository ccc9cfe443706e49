/*
 * Sends one trip order's id; orderId stays 0 unless the caller sets it.
 */
package com.ixrolix.beehive.requestEntity

/**
 * 行程订单可用的优惠券
 */
class GoOrderCouponRequest : BaseRequest() {
    var orderId = 0
}
