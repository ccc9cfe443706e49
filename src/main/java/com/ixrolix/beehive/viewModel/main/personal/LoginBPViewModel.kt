/*
 * Backs the password-login screen for a phone number passed in by the caller, exposing observable
 * fields the layout binds to and commands it fires. Each password change runs
 * passwordChangeCommand, which gates the login button and the clear icon. loginCommand sets the
 * push alias, posts the login request, and only after that succeeds caches the user, sends two bus
 * events and binds the alias on the server. The screen closes only once that second request also
 * reports success.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import cn.jpush.android.api.JPushInterface

import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.requestEntity.BindAliasRequest
import com.ixrolix.beehive.requestEntity.LoginRequest
import com.ixrolix.beehive.ui.main.personal.user.LoginByPasswordActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.ColorPhrase
import com.ixrolix.beehive.util.DeviceUtils
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.util.XLog
import com.ixrolix.beehive.util.rxBus.RxBus

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LoginBPViewModel(private val mActivity: BaseActivity<*>, private val phone: String) {

    val mPassword = ObservableField<String>("")

    val isLoginEnable = ObservableBoolean(false)

    val isShowPass = ObservableBoolean(false)

    val isShowClear = ObservableBoolean(false)

    /**
     * Runs at construction, so mActivity must be a LoginByPasswordActivity or the cast throws
     * ClassCastException; the agreement text is split on the "{}" separator, and its inner and
     * outer parts are coloured with two different resources before being handed to the activity.
     */
    init {
        (mActivity as LoginByPasswordActivity).parseAgreement(
            ColorPhrase.from(
                mActivity.getResources().getString(R.string.login_agreement)
            )
                .withSeparator("{}")
                .innerColor(mActivity.getResources().getColor(R.color.vi))
                .outerColor(mActivity.getResources().getColor(R.color.textDark))
                .format()
        )
    }

    val loginCommand = Command<Void>(Action {
        // The Android ID serves as both the push alias and the device ID sent in the login
        // request.
        JPushInterface.setAlias(mActivity, 1, DeviceUtils.getAndroidID(mActivity))
        XLog.d("DeviceId: ${DeviceUtils.getAndroidID(mActivity)}")
        XApi<User>(mActivity)
            .setRequest(
                Api.instance.service.login(
                    LoginRequest(
                        DeviceUtils.getAndroidID(mActivity),
                        phone,
                        mPassword.get()!!
                    )
                )
            )
            .onSuccess {
                SystemUtils.closeSoftInput(mActivity)
                // The user is cached under "user_cache" before the alias is bound, so it stays
                // cached even if the bind request then fails.
                Cache.get(mActivity).put("user_cache", it)
                RxBus.get().send(65537)
                RxBus.get().send(65536)
                XApiWithoutTemplate<BaseOldEntity>(mActivity)
                    .setRequest(
                        Api.instance.service.bindAlias(
                            requestBody = BindAliasRequest(
                                DeviceUtils.getAndroidID(
                                    mActivity
                                )
                            )
                        )
                    )
                    .onSuccess {
                        // The activity exits only from the success dialog's callback; if isSuccess
                        // is false, errMsg is shown and the screen stays open.
                        if (it.isSuccess()) {
                            mActivity.showSuccess("登录成功") {
                                mActivity.exit()
                            }
                        } else {
                            mActivity.showError(it.errMsg)
                        }
                    }
                    .execute()
            }
            .execute()
    })

    val forgotPasswordCommand = Command<Void>(Action {
        // Reuses the captcha route with type 2, whereas LoginViewModel opens the same route with
        // type 1 for unregistered numbers.
        Router.build("captcha").with("phone", phone).with("type", 2)
            .go(mActivity)
    })

    val clearCommand = Command<Void>(Action {
        mPassword.set("")
    })

    val switchShowPassStatusCommand = Command<Void>(Action {
        isShowPass.set(!isShowPass.get())
    })

    val passwordChangeCommand = Command<String>(Consumer<String> {
        // The range is inclusive, so 6 or 12 characters enable login while 5 or 13 do not.
        isLoginEnable.set(it.length in 6..12)
        isShowClear.set(it.isNotEmpty())
    })
}
