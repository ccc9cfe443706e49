/*
 * Base for request bodies, giving each one the cached user's mobile number and auth token.
 */
package com.ixrolix.beehive.requestEntity

import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.util.Cache

open class BaseRequest {
    /**
     * Both fields are read when the request is built; if no user is cached, they become empty
     * strings.
     */
    var mobileNo: String = getUser()?.userInfo?.mobileNo ?: ""
    var authToken: String = getUser()?.authToken ?: ""
    private fun getUser(): User? {
        return Cache.get(MApplication.mApplication.applicationContext).getAsObject("user_cache") as User?
    }
}
