/*
 * Sends a captcha to the given phone as soon as it is constructed, and on success starts a
 * 60-second countdown that disables the send button. The captcha and invite code come in through
 * their change handlers. Next is enabled only when the captcha has exactly four characters. The
 * next command asks the server to verify the captcha. A result of 1 routes to "password" with the
 * phone, invite code, captcha and type; 0 and any other value show an error instead.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.util.XLog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class CaptchaViewModel(private val mActivity: BaseActivity<*>, private val phone: String, private var type:Int) {

    val captchaBtnText = ObservableField("发送验证码")
    val captchaEnable = ObservableBoolean(true)
    private var inviteCode = ""
    private var captcha = ""
    /**
     * This holds the running countdown so that a resend can cancel it before starting a new one.
     */
    private var countdownDisposable: Disposable? = null

    val nextEnable = ObservableBoolean(false)

    /**
     * A resend restarts the countdown only if the captcha request succeeds; a failure leaves the
     * button as it is.
     */
    val fetchCaptchaCommand = Command<Void>(Action { fetchCaptcha() })
    val inviteCodeChangeCommand = Command(Consumer<String> {
        // The invite code is passed on to the next screen, but it does not affect nextEnable.
        inviteCode = it
        updateUI()
    })


    /**
     * The fields that fetchCaptcha and countDown use are declared above this block, so they are
     * already initialized when it runs.
     */
    init {
        fetchCaptcha()
    }

    val nextCommand = Command<Void>(Action {
        XApi<Int>(mActivity).setRequest(Api.getInstance().service.verifyCaptcha(phone, captcha))
                .onSuccess {
                    // The server returns 0 for a wrong captcha, 1 for a valid one, and any other
                    // value for an expired one.
                    when (it) {
                        0 -> mActivity.showError("验证码错误")
                        1 -> {
                            SystemUtils.closeSoftInput(mActivity)
                            Router.build("password")
                                    .with("phone", phone)
                                    .with("inviteCode", inviteCode)
                                    .with("captcha", captcha)
                                    .with("type", type)
                                    .go(mActivity)
                          }
                        else -> mActivity.showError("验证码已失效")
                    }
                }
                .execute()
    })

    private fun fetchCaptcha() {

        XApi<Any>(mActivity).setRequest(Api.getInstance().service.fetchCaptcha(phone))
                .onSuccess {

                    mActivity.showSuccess("验证码已发送")
                    countDown()

                }
                .execute()
    }

    private fun countDown() {
        captchaEnable.set(false)
        captchaBtnText.set("60s")

        // Disposing the earlier countdown stops two timers from writing the button text at the
        // same time.
        if (countdownDisposable != null && countdownDisposable?.isDisposed == false) {
            countdownDisposable?.dispose()
        }

        // An initial delay of 0 emits 0, 1, 2 and so on, one per second, and take(60) ends the
        // countdown after the value 59.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(RxUtil.bindOnDestroy(mActivity))
                .take(60)
                .subscribe {

                    // Worked example: tick 0 gives 59, so the label reads 59s后重新发送 and the button
                    // stays disabled. Tick 59 gives 0, which re-enables the button and restores
                    // the send label. The "60s" set above shows only until the first tick.
                    val time = 59 - it
                    captchaEnable.set(time <= 0)
                    captchaBtnText.set(if (time > 0) "${time}s后重新发送" else "发送验证码")
                }
    }

    private fun updateUI() {
        // Exactly four characters are required; a longer or shorter entry keeps next disabled.
        nextEnable.set(captcha.length == 4)
    }

    fun onCaptchaChange(captcha: String) {
        XLog.d("onCaptchaChange:" + captcha)
        // The stored captcha is the value that nextCommand sends for verification and then passes
        // to the password route.
        this.captcha = captcha
        updateUI()
    }

}
