package com.ixrolix.beehive.requestEntity

import com.google.gson.Gson
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.util.Cache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseRequestTest {

    @Test
    fun carriesTheCachedUsersIdentityOrEmptyWhenLoggedOut() {
        val cache = Cache.get(MApplication.mApplication)
        val loggedOut = BaseRequest()
        assertEquals("", loggedOut.mobileNo)
        assertEquals("", loggedOut.authToken)

        val user = Gson().fromJson("""{"authToken":"t0k3n","userInfo":{"mobileNo":"13800000001"}}""", User::class.java)
        cache.put("user_cache", user)
        val loggedIn = BaseRequest()
        assertEquals("13800000001", loggedIn.mobileNo)
        assertEquals("t0k3n", loggedIn.authToken)
    }
}
