package com.ixrolix.beehive.requestEntity

/**
 * 我的行程订单请求实体类
 */
data class MyItineraryRequest(var startId: Long) : BaseRequest()
