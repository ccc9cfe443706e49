/*
 * Pairs a list of order items, each with a fee, start and stop coordinates and times, with a
 * config holding min and max values.
 */
package com.ixrolix.beehive.entity

data class Invoice(
        var orders: List<InvoiceItem>,
        var config: Config
) : BaseOldEntity() {
    /**
     * Declared open, so subclasses can extend it.
     */
    open class InvoiceItem {
        var fee = 0.0
        var orderId = 0
        var startLatitude = 0.0
        var startLongitude = 0.0
        var startTime: Long = 0
        var stopLatitude = 0.0
        var stopLongitude = 0.0
        var stopTime: Long = 0
    }

    open class Config {
        var max = 0.0
        var min = 0.0
    }
}
