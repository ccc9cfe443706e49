package com.ixrolix.beehive.entity

/**
 * Not a BaseOldEntity, so it has no result code.
 */
data class UserStatus(
        /**
         * 0 none paid, 2 not enough.
         */
        var depositStatus: Int,
        /**
         * 0 not submitted, 1 approved, 2 or 4 under review, 3 rejected.
         */
        var userAuditStatus: Int,
        /**
         * 2: the licence expires soon.
         */
        var driverLicenseStatus: Int
)
