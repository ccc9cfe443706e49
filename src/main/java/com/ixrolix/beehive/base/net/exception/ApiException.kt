package com.ixrolix.beehive.base.net.exception

/**
 * 服务器返回的业务错误：msg 为提示信息，code 为服务器的错误码（401 为未登录）。
 */
class ApiException(val msg: String, val code: Int) : RuntimeException(msg)
