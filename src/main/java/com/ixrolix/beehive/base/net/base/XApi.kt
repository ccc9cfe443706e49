/*
 * Builder-style wrapper around XApiWithoutTemplate. setRequest inserts PreHandler into the request
 * stream, with this object as its exception listener. The other setters pass through and return
 * this, so calls can be chained.
 */
package com.ixrolix.beehive.base.net.base

import android.app.Activity
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * v2 接口的网络回调：请求结果先经 [PreHandler] 取出 [HttpResult.data]，
 * 服务器返回 401（未登录）时调用 onNotLogin，其余错误与 [XApiWithoutTemplate] 相同。
 */
class XApi<T>(private val mActivity: Activity) : OnExceptionListener {

    private val mApi = XApiWithoutTemplate<T>(mActivity)

    /**
     * Read only when an error arrives, so onNotLogin may be called before or after setRequest.
     */
    private var onNotLoginListener: () -> Unit = { Router.build("login").go(mActivity) }

    fun setRequest(request: Observable<HttpResult<T>>): XApi<T> {
        mApi.setRequest(request.map(PreHandler<T>(this)))
        return this
    }

    fun onSuccess(listener: (T) -> Unit): XApi<T> {
        mApi.onSuccess(listener)
        return this
    }

    fun onNotLogin(listener: () -> Unit): XApi<T> {
        onNotLoginListener = listener
        return this
    }

    fun showLoading(isShow: Boolean): XApi<T> {
        mApi.showLoading(isShow)
        return this
    }

    fun execute(): Disposable = mApi.execute()

    override fun onException(e: ApiException) {
        // Only code 401 runs the login handler; every ApiException is rethrown, so the stream
        // still fails.
        if (e.code == 401) {
            onNotLoginListener.invoke()
        }
        throw e // 抛到onError
    }

    override fun onDataIllegalException() {
        throw IllegalArgumentException()
    }
}
