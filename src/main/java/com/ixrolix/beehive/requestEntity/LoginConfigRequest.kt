/*
 * Builds the config-constants request: a fixed app type and key list, plus the mobile number taken
 * from the cached user when the object is constructed.
 */
package com.ixrolix.beehive.requestEntity

import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.util.Cache

/**
 * 获取常量接口请求参数的实体类
 */
data class LoginConfigRequest(var cityCode: String) {
    var appType = "ANDROID"
    var keys = arrayListOf("APP_VERSION", "IMG_STARTUP", "APP_UPGRADE", "RENT_DISTANCE_LIMIT", "PARK_DISTANCE_LIMIT")
    var mobileNo: String

    init {
        val user = getUser()
        // No cached user or no user info gives an empty number.
        mobileNo = user?.userInfo?.mobileNo ?: ""
    }

    private fun getUser(): User? {
        val aCache = Cache.get(MApplication.mApplication.applicationContext)
        return aCache.getAsObject("user_cache") as User?
    }
}
