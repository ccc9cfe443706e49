/*
 * Shared hours and a coupon text, with no BaseOldEntity result envelope.
 */
package com.ixrolix.beehive.entity

data class SharingDetail(
        var sharedHours: Double,
        var couponDesp: String
)
