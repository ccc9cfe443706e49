package com.ixrolix.beehive.base.net.exception

/**
 * 服务器本身的错误（非业务错误），code 为其状态码。
 */
class ServerException(message: String, val code: Int) : RuntimeException(message)
