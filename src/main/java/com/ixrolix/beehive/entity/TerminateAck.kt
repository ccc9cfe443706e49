package com.ixrolix.beehive.entity

/**
 * Answer of the return acknowledgement. Until result is "10000" the caller asks again, showing
 * message.
 */
data class TerminateAck(
        var orderId: Int,
        var message: String
) : BaseOldEntity()
