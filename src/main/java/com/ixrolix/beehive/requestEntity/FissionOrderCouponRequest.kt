package com.ixrolix.beehive.requestEntity

/**
 * 套餐订单可用的优惠券
 */
class FissionOrderCouponRequest : BaseRequest() {
    /**
     * The package order id.
     */
    var userPackageId = 0
}
