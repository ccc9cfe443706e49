package com.ixrolix.beehive.requestEntity

/**
 * 获取常量 while logged out: LoginConfigRequest without the mobile number.
 */
data class NotLoginConfigRequest(var cityCode: String) {
    /**
     * A fixed platform tag. Not a BaseRequest, so no login fields are sent.
     */
    var appType = "ANDROID"
    var keys = arrayListOf("APP_VERSION", "IMG_STARTUP", "APP_UPGRADE", "RENT_DISTANCE_LIMIT", "PARK_DISTANCE_LIMIT")
}
