package com.ixrolix.beehive.common

import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import io.reactivex.Observable

/**
 * 分享网页：打开分享面板（微信好友、朋友圈、QQ、QQ 空间），分享结果从返回的 Observable 发出。
 */
class ShareService(private val mActivity: BaseActivity<*>) {

    /**
     * Subscribing opens the share sheet. It emits true and completes when the platform reports the
     * share done; a failed share shows "分享失败", emits false and completes. Cancelling emits
     * nothing. No error is sent, so a bare subscribe() is safe.
     */
    fun shareWebPage(url: String, content: String): Observable<Boolean> = Observable.create { emitter ->
        mActivity.showShare(0, "", 0, "", content, url, {
            emitter.onNext(true)
            emitter.onComplete()
        }, {
            // The error shows before false is emitted. Completing afterwards means a failed share
            // still ends the stream.
            mActivity.showError("分享失败")
            emitter.onNext(false)
            emitter.onComplete()
        })
    }
}
