package com.ixrolix.beehive.requestEntity

/**
 * 注册. Sent before there is a login, so it does not extend BaseRequest. inviteCode may be "".
 */
data class RegisterRequest(
        var deviceId: String,
        var inviteCode: String,
        var mobileNo: String,
        var password: String,
        var smsCode: String
)
