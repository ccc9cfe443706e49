package com.ixrolix.beehive.requestEntity

/**
 * 附近车辆: the centre and the radius in metres, all as text.
 */
data class CarRequest(
        var userLatitude: String,
        var userLongitude: String,
        var scope: String
) : BaseRequest()
