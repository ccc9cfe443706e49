package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * The logged-in user, cached as "user_cache" by Java serialization.
 */
data class User(
        var authToken: String,
        var userInfo: UserInfoBean
) : Serializable {
    /**
     * Both classes are written to the cache, so their fields must stay serialization-compatible.
     */
    data class UserInfoBean(
            /**
             * 11 digits.
             */
            var mobileNo: String,
            /**
             * 0 none, 1 approved, 2 pending, 3 rejected, 4 deferred.
             */
            var driverLicAuthState: Int
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        /**
         * Stays 1L so a cached user still reads back after a rebuild.
         */
        private const val serialVersionUID = 1L
    }
}
