package com.ixrolix.beehive.entity

/**
 * Answer of the rent acknowledgement. With result "10005" the car is not ready yet and message is
 * the text to show while asking again.
 */
data class RentalAck(
        var carId: String,
        var orderId: Int,
        var ifBlueTeeth: Int,
        var authCode: String,
        var bluetoothName: String,
        var message: String
) : BaseOldEntity()
