package com.ixrolix.beehive.entity

/**
 * The user's current order (checkOrderStatus) or one order by id (getOrderDetail).
 */
data class OrderDetail(
        /**
         * 0 no order, 1 renting, 2 returned and unpaid, 4 return requested.
         */
        var state: Int,
        var orderId: Int,
        var carId: String,
        var startTime: Long,
        var fee: Double,
        var startMileage: Double,
        var endMileage: Double,
        var startLatitude: String,
        var startLongitude: String,
        /**
         * JSON of FeeDetail inside a string.
         */
        var feeDetails: String,
        var ifBlueTeeth: Int,
        var authCode: String,
        var bluetoothName: String,
        var orderUseCarTips: UseCarTips?
) : BaseOldEntity()
