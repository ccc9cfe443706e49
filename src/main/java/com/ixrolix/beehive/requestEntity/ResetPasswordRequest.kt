/*
 * Holds device id, mobile number, new password and SMS code, without extending BaseRequest.
 */
package com.ixrolix.beehive.requestEntity

data class ResetPasswordRequest(
    var deviceId: String,
    var mobileNo: String,
    var newPassword: String,
    var smsCode: String
)
