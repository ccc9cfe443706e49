package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * The user's package subscription. Result "10002" means there is none.
 */
data class SubscribedPackage(
        var subscribedPackage: Package
) : BaseOldEntity() {
    /**
     * Cached as "subscribed_package" by Java serialization.
     */
    data class Package(
            /**
             * The userPackage id.
             */
            var id: Long,
            /**
             * 1: active, the car is the user's.
             */
            var state: Int,
            var vinNum: String,
            var licenseNum: String,
            var carImg: String,
            /**
             * Times in epoch milliseconds; nextUseTime is 0 when none is set.
             */
            var nextUseTime: Long,
            var expireTime: Long,
            var currentTime: Long,
            /**
             * 0..1
             */
            var powerPercent: Double,
            var isFree: Int,
            var isShare: Int,
            var locationName: String,
            /**
             * ["lng", "lat"]
             */
            var location: List<String>,
            var rentalPackageId: Long,
            var rentalCarTypeId: Int,
            var seriesId: Int
    ) : Serializable {
        companion object {
            /**
             * The cache reads back only while this stays 1L; a different value makes the stored
             * subscription unreadable. Field changes must stay within what Java serialization
             * accepts.
             */
            private const val serialVersionUID = 1L
        }
    }
}
