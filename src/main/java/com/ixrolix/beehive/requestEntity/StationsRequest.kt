/*
 * Pairs a station type flag (0 take car, 1 return car) with a read-only city code.
 */
package com.ixrolix.beehive.requestEntity

data class StationsRequest(
    var takeCarType: Int, //出车站类型(0:用车，1:还车)
    val cityCode: String
) : BaseRequest()
