package com.ixrolix.beehive.requestEntity

/**
 * 裂变创建行程订单请求实体类
 */
data class FissionOrderRequest(var rentalPackageId: Int, var takeCarWay: Int, var takeCarAddress: String, var takeCarTime: Long) : BaseRequest()
