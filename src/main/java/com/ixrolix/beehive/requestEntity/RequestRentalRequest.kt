/*
 * Request data holding one car's id as a string, extending BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class RequestRentalRequest(
    var carId: String//汽车对象id
) : BaseRequest()
