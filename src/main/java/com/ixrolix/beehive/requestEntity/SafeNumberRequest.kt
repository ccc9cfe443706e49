package com.ixrolix.beehive.requestEntity

/**
 * 获取虚拟号 for calling phone. Not named mobileNo, which BaseRequest uses for the caller.
 */
data class SafeNumberRequest(var phone: String) : BaseRequest()
