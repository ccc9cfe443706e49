package com.ixrolix.beehive.requestEntity

/**
 * 活动 of a city; also sent while logged out.
 */
data class PromotionRequest(var cityCode: String) : BaseRequest()
