package com.ixrolix.beehive.requestEntity

/**
 * 获取围栏
 */
data class FenceRequest(val cityCode: String) : BaseRequest()
