package com.ixrolix.beehive.entity

/**
 * The last rental of the user's package car by someone else.
 */
data class LastOrder(
        var userName: String,
        var mobileNo: String,
        var stopTime: Long
) : BaseOldEntity()
