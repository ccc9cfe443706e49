package com.ixrolix.beehive.entity

data class CouponResponse(
        var coupons: List<Coupon>
) : BaseOldEntity() {
    class Coupon {
        var couponId = ""
        var couponBalance = 0.0
        var usageDesc = ""

        /**
         * Start of validity. Epoch time, read as seconds when it has 10 digits, else as
         * milliseconds; the same holds for overdueTime, the end.
         */
        var couponExpDate: Long = 0
        /**
         * For example, 1700000000 (10 digits) is seconds, and 1700000000000 (13 digits) is
         * milliseconds.
         */
        var overdueTime: Long = 0

        /**
         * Set by the screen for the coupon currently chosen; not sent by the server.
         */
        var checked = false
    }
}
