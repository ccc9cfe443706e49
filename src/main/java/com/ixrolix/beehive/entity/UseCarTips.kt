package com.ixrolix.beehive.entity

/**
 * Whether to warn before renting a car that its package owner has booked, and the owner's phone.
 */
data class UseCarTips(
        var show: Boolean,
        var showMsg: String,
        var mobileNo: String
)
