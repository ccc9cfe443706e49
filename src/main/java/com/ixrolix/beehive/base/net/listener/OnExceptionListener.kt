package com.ixrolix.beehive.base.net.listener

import com.ixrolix.beehive.base.net.exception.ApiException

/**
 * 接口数据预处理时的异常回调
 */
interface OnExceptionListener {
    /** 服务器返回了错误（code 不为 200 或 success 为 false） */
    fun onException(e: ApiException)

    /** 返回的数据无法读取 */
    fun onDataIllegalException()
}
