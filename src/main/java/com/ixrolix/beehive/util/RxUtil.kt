/*
 * Supplies ObservableTransformer values for compose: switching work to the io scheduler with
 * delivery on the main thread, lifecycle binding for BaseActivity subclasses, and throttling of
 * repeated emissions such as quick taps.
 */
package com.ixrolix.beehive.util

import android.app.Activity
import com.ixrolix.beehive.base.activity.BaseActivity
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxUtil {

    /** io线程执行，主线程回调 */
    @JvmStatic
    fun <T> io_main(): ObservableTransformer<T, T> {
        val transformer = ObservableTransformer<T, T> { observable: Observable<T> ->
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
        return transformer
    }

    /** 绑定到Activity名生命周期 */
    @JvmStatic
    fun <T> bindLife(activity: Activity) = if (activity is BaseActivity<*>) {
        ObservableTransformer<T, T> { observable -> observable.compose(activity.bindToLifecycle()) }
    } else {
        // Activities that are not a BaseActivity get a pass-through transformer, so the stream is
        // never unbound automatically.
        ObservableTransformer<T, T> { it }
    }!!

    @JvmStatic
    fun <T> bindOnDestroy(activity: Activity) = if (activity is BaseActivity<*>) {
        ObservableTransformer<T, T> { observable -> observable.compose(activity.bindUntilEvent(ActivityEvent.DESTROY)) }
    } else {
        ObservableTransformer<T, T> { it }
    }!!

    /** 点击效果 */
    @JvmStatic
    fun <T> filtDoubleCLick(second: Int) = ObservableTransformer<T, T> {
        // throttleFirst keeps the first item and drops the others for the window, so with 2, taps
        // at 0 s and 1.5 s yield only the first.
        it.throttleFirst(second.toLong(), TimeUnit.SECONDS)
    }!!

    @JvmStatic
    fun <T> filtDoubleCLick(second: Float) = ObservableTransformer<T, T> {
        // The float is truncated and read as milliseconds, so 500.9f gives a 500 ms window.
        it.throttleFirst(second.toLong(), TimeUnit.MILLISECONDS)
    }


}
