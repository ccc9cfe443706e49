package com.ixrolix.beehive.entity

/**
 * The fee breakdown of a trip, parsed from the JSON string OrderDetail.feeDetails.
 */
data class FeeDetail(
        var mileageFee: Double,
        var timeFee: Double,
        var mileagePrice: Double,
        var timePrice: Double
)
