package com.ixrolix.beehive.requestEntity

/**
 * 获取消息列表
 */
data class MessageRequest(var broadcast: Int, var limit: Int, var skip: Int) : BaseRequest()
