package com.ixrolix.beehive.entity

/**
 * Answer of the return acknowledgement. Until result is "10000" the caller asks again every
 * [RETRY_SECONDS], showing message (absent on a refusal), and gives up after [TRIES] answers.
 */
data class TerminateAck(
        var orderId: Int,
        var message: String?
) : BaseOldEntity() {
    companion object {
        const val TRIES = 10
        const val RETRY_SECONDS = 2L
    }
}
