/*
 * Maps an HttpResult to its data field inside an RxJava chain. On a failed result it passes an
 * ApiException to the listener and still returns the data, so only a listener that throws stops
 * the value from reaching downstream.
 */
package com.ixrolix.beehive.base.net.base

import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener
import io.reactivex.functions.Function

/**
 * 只有当http返回的根数据结构 [HttpResult] 下code为200并且success为true时，即服务器行为正常时，才算是成功的数据。
 * 其余情况均作为错误
 */
class PreHandler<T>(private val listener: OnExceptionListener?) : Function<HttpResult<T>, T> {
    /**
     * get data
     * @param httpResult json
     * @return data
     */
    override fun apply(httpResult: HttpResult<T>): T {
        // If reading code throws, code stays 0, which the check below counts as a failure.
        var code = 0
        try {
            code = httpResult.code
        } catch (e: Exception) {
            listener?.onDataIllegalException()
        }

        if (code != 200 || !httpResult.isSuccess) {
            // msg wins over errMsg: for example, an empty msg with errMsg "timeout" gives
            // "timeout".
            var message = "unknown"
            if (httpResult.msg.isNotEmpty()) {
                message = httpResult.msg
            } else if (httpResult.errMsg.isNotEmpty()) {
                message = httpResult.errMsg
            }

            listener?.onException(ApiException(message, code))
        }

        return httpResult.data
    }
}
