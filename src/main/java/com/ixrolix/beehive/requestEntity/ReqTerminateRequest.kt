package com.ixrolix.beehive.requestEntity

/**
 * 还车, for the request and for its acknowledgement.
 */
data class ReqTerminateRequest(var carId: String) : BaseRequest()
