package com.ixrolix.beehive.requestEntity

/**
 * 车辆停车费用信息
 */
data class ParkInfoRequest(var carId: String) : BaseRequest()
