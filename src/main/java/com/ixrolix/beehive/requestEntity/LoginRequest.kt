package com.ixrolix.beehive.requestEntity

/**
 * 登录请求参数实体类
 */
class LoginRequest(var deviceId: String, var mobileNo: String, var password: String)
