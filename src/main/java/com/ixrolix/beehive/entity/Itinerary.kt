package com.ixrolix.beehive.entity

/**
 * 我的行程: one page of past orders, older than the startId asked for. orderCount is the total
 * count, not the size of this page.
 */
data class Itinerary(
        var orders: List<Order>,
        var orderCount: Long
) : BaseOldEntity() {
    /**
     * Defaults stand for fields the answer leaves out.
     */
    class Order {
        var orderId = 0
        var carId = ""
        var fee = 0.0
        var miles = 0.0
        /**
         * Times are Longs, 0 when unset.
         */
        var startTime: Long = 0
        var stopTime: Long = 0
        var startLatitude = 0.0
        var startLongitude = 0.0
        var stopLatitude = 0.0
        var stopLongitude = 0.0
        var destinations = ""
    }
}
