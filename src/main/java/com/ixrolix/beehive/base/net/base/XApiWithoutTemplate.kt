/*
 * Subscribes to a request Observable and turns its outcome into UI: a loading dialog while it
 * runs, a toast for errors, and caller-set lambdas for success, start, failure, API errors, no
 * network and not-logged-in. Callers chain setRequest and the builder methods, then call execute.
 * When the activity is a BaseActivity, execute ties the request to the activity's destruction; it
 * then switches threads with RxUtil.io_main and subscribes this object. As an OnExceptionListener
 * it can be given to PreHandler, where a code of 401 runs the not-login lambda and any other
 * ApiException is thrown so that it reaches onError.
 */
package com.ixrolix.beehive.base.net.base

import android.app.Activity
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.exception.ApiException
import com.ixrolix.beehive.base.net.exception.ServerException
import com.ixrolix.beehive.base.net.listener.OnExceptionListener
import com.ixrolix.beehive.base.view.LoadingDialog
import com.ixrolix.beehive.base.view.ToastDialog
import com.ixrolix.beehive.util.NetUtils
import com.ixrolix.beehive.util.RxUtil
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 网络回调（成功、失败等）
 */
class XApiWithoutTemplate<T>(private var mActivity: Activity) : Observer<T>, OnExceptionListener {

    private var isShowProgress = true

    /**
     * Assigned in onSubscribe and returned by execute, so execute needs a request to have been set
     * and onSubscribe to have run before subscribe returns.
     */
    private lateinit var mDisposable: Disposable // 执行后获得的订阅者

    private var onSuccessListener: (T) -> Unit = { }
    private var onStartListener: () -> Unit = { }
    private var loadingMessage = ""
    private var onApiExceptionListener: (ApiException) -> Unit = {
        showError(it.msg)
    }
    private var onNetExceptionListener: () -> Unit = {
        showError("当前网络不可用")
    }
    private var onFailureListener: (Throwable) -> Unit = { }
    private var onNotLoginListener: () -> Unit = { Router.build("login").go(mActivity) }

    private var mRequest: Observable<T>? = null

    private var mLoadingDialog: LoadingDialog? = null
    private var mToastDialog: ToastDialog? = null

    init {
        this.mLoadingDialog = LoadingDialog(this.mActivity)
        // Not cancelable, so the dialog stays up until onComplete or onError dismisses it.
        this.mLoadingDialog?.setCancelable(false)
        this.mToastDialog = ToastDialog(this.mActivity, "")
    }

    /**
     * 设置请求参数
     * @param request
     * @return
     */
    fun setRequest(request: Observable<T>): XApiWithoutTemplate<T> {
        this.mRequest = request
        return this
    }

    /**
     * 设置加载中信息
     * @param message
     * @return
     */
    fun setLoadingMessage(message: String): XApiWithoutTemplate<T> {
        this.loadingMessage = message
        return this
    }

    /**
     * 执行请求
     * @return Disposable
     */
    fun execute(): Disposable {

        if (mActivity is BaseActivity<*>) {
            if (mRequest != null) {
                // Only BaseActivity instances get the lifecycle-binding transformer, which ends the
                // request when the activity is destroyed.
                mRequest = mRequest?.compose(RxUtil.bindOnDestroy(mActivity))
            }
        }
        // With no request set, nothing is subscribed; unsubscribeOn runs disposal on the io
        // scheduler.
        mRequest?.compose(RxUtil.io_main())?.unsubscribeOn(Schedulers.io())?.subscribe(this)

        return this.mDisposable
    }

    /**
     * 设置是否显示加载框
     * @param isShow
     * @return
     */
    fun showLoading(isShow: Boolean): XApiWithoutTemplate<T> {
        this.isShowProgress = isShow
        return this
    }

    override fun onSubscribe(d: Disposable) {
        // The start lambda runs before the disposable is stored and before the dialog appears.
        onStartListener.invoke()

        this.mDisposable = d
        // 显示对话框
        if (isShowProgress) {
            this.mLoadingDialog?.show()
            this.mLoadingDialog?.setMessage(loadingMessage)
        }
    }

    override fun onComplete() {
        // The dialog is left alone once the activity is finishing or destroyed.
        if (mActivity.isFinishing || mActivity.isDestroyed) {
            return
        } else {
            // 关闭对话框
            this.mLoadingDialog?.dismiss()
        }
    }

    override fun onNext(t: T) {
        this.onSuccessListener.invoke(t)
    }

    /**
     * toast 错误信息
     * @param err
     */
    private fun showError(err: String) {
        this.mToastDialog?.setText(err)
        this.mToastDialog?.error()
        this.mToastDialog?.start()
    }

    override fun onError(e: Throwable) {

        // The return here leaves onError entirely: for a finishing or destroyed activity no toast
        // is shown and the failure lambda is skipped.
        mLoadingDialog?.let {
            if (mActivity.isFinishing || mActivity.isDestroyed) {
                return
            } else {
                it.dismiss() // 关闭对话框
            }
        }

        // Without a network, every error, ApiException included, goes to the no-network lambda
        // instead of the classification below.
        if (NetUtils.isNetworkAvailable(mActivity)) { // 网络连接

            // For example, an HttpException with message "Not Found" and code 404 shows "Not
            // Found#404".
            when(e) {
                is ConnectException, is SocketTimeoutException -> showError("连接服务器超时")
                is ApiException -> onApiExceptionListener.invoke(e)
                is ServerException -> showError("服务器错误#${e.code}")
                is HttpException -> showError(e.message() + "#${e.code()}")
                is MalformedJsonException, is JsonSyntaxException, is EOFException -> {
                    showError("数据不合法")
                    e.printStackTrace()
                }
                is UnknownHostException -> showError("无法解析服务器") // 无法解析域名
                else -> {
                    showError("未知错误#${e.message}")
                    e.printStackTrace()
                }
            }

        } else {
            onNetExceptionListener.invoke() // 网络不可用
        }

        // Runs after the toast or the no-network lambda on each path that reaches here.
        onFailureListener.invoke(e)
    }

    override fun onException(e: ApiException) {
        // For example, code 500 is rethrown. When this runs inside PreHandler's map, the error
        // arrives at onError and, with a network, goes to the ApiException lambda.
        when (e.code) {
            // 401 calls the not-logged-in listener (login route by default) and does not throw, so
            // PreHandler still returns the data downstream.
            401 -> onNotLoginListener.invoke()
            else -> throw e // 抛到onError
        }
    }

    override fun onDataIllegalException() {
        // An IllegalArgumentException built this way has no message, so onError shows "未知错误#null"
        // for it.
        throw IllegalArgumentException()
    }

    fun onSuccess(listener: (T) -> Unit): XApiWithoutTemplate<T> {
        onSuccessListener = listener
        return this
    }

    fun onStart(listener: () -> Unit): XApiWithoutTemplate<T> {
        onStartListener = listener
        return this
    }

    fun onApiException(listener: (ApiException) -> Unit): XApiWithoutTemplate<T> {
        // Replaces the default toast, so a caller's lambda must show the message itself if that is
        // wanted.
        onApiExceptionListener = listener
        return this
    }

    fun onNetError(listener: () -> Unit): XApiWithoutTemplate<T> {
        onNetExceptionListener = listener
        return this
    }

    fun onFailure(listener: (Throwable) -> Unit): XApiWithoutTemplate<T> {
        onFailureListener = listener
        return this
    }

    fun onNotLogin(listener: () -> Unit): XApiWithoutTemplate<T> {
        onNotLoginListener = listener
        return this
    }

}
