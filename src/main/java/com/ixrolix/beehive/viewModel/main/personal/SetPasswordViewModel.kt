/*
 * Drives the screen where a user sets a password after phone verification, either registering a
 * new account or resetting an existing password. Password edits feed passwordChangeCommand, which
 * controls the submit flag and the clear icon. loginCommand then sends one request, chosen by the
 * constructor's type. After a successful registration the returned user is cached, RxBus events
 * are sent, and a second bindAlias request runs before the screen exits; a reset only shows a
 * message, sends an event and exits. The constructor needs a SetPasswordActivity, since both init
 * and the success handler cast to it.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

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
import com.ixrolix.beehive.requestEntity.RegisterRequest
import com.ixrolix.beehive.requestEntity.ResetPasswordRequest
import com.ixrolix.beehive.ui.main.personal.user.SetPasswordActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.ColorPhrase
import com.ixrolix.beehive.util.DeviceUtils
import com.ixrolix.beehive.util.SystemUtils
import com.ixrolix.beehive.util.rxBus.RxBus

import cn.jpush.android.api.JPushInterface

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class SetPasswordViewModel(private val mActivity: BaseActivity<*>, private var phone: String, private var inviteCode: String, private var captcha: String, private var type: Int) {

    /**
     * Starts as an empty string, so the !! reads in loginCommand hold unless something later sets
     * it to null.
     */
    val mPassword = ObservableField("")
    val isLoginEnable = ObservableBoolean(false)
    val isShowPass = ObservableBoolean(false)
    val isShowClear = ObservableBoolean(false)

    /**
     * Colors the agreement string and hands it to the activity: text inside the {} separators gets
     * vi, the rest gets textDark. The cast fails for any other activity type.
     */
    init {
        (mActivity as SetPasswordActivity).run {
            val content = ColorPhrase.from(resources.getString(R.string.login_agreement))
                    .withSeparator("{}")
                    .innerColor(resources.getColor(R.color.vi))
                    .outerColor(resources.getColor(R.color.textDark))
                    .format()
            parseAgreement(content)
        }
    }

    val clearCommand: Command<Void> = Command<Void>(Action { mPassword.set("") })

    val switchShowPassStatusCommand: Command<Void> = Command<Void>(Action { isShowPass.set(!isShowPass.get()) })

    /**
     * Enables submit only for 6 to 12 characters inclusive: 5 characters stays disabled, 6 and 12
     * enable it, and 13 disables it again.
     */
    val passwordChangeCommand: Command<String> = Command<String>(Consumer { isLoginEnable.set(it.length in 6..12); isShowClear.set(it.isNotEmpty()) })

    // type 1 registers a new account, any other type resets the password
    val loginCommand: Command<Void> = Command<Void>(Action {
        // The push alias is set to the device's Android ID before the request is sent, whatever
        // the outcome of that request.
        JPushInterface.setAlias(mActivity, 1, DeviceUtils.getAndroidID(mActivity))
        XApi<User>(mActivity)
                .setRequest(if (type == 1) Api.instance.service.register(RegisterRequest(DeviceUtils.getAndroidID(mActivity), inviteCode, phone, mPassword.get()!!, captcha))
                else Api.instance.service.resetPassword(ResetPasswordRequest(DeviceUtils.getAndroidID(mActivity), phone, mPassword.get()!!, captcha)))
                .onSuccess {
                    // This branch reads the activity's own type field, not the constructor's type
                    // that chose the request above.
                    if ((mActivity as SetPasswordActivity).type == 1) {
                        Cache.get(mActivity).put("user_cache", it)
                        RxBus.get().send(65537)
                        RxBus.get().send(65536)
                        // Registration finishes only after bindAlias succeeds; if the bind is
                        // unsuccessful, its errMsg is shown and the screen stays open.
                        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                                .setRequest(Api.instance.service.bindAlias(BindAliasRequest(DeviceUtils.getAndroidID(mActivity))))
                                .onSuccess {
                                    if (it.isSuccess()) {
                                        mActivity.showSuccess("登录成功") {
                                            RxBus.get().send(65537)
                                            SystemUtils.closeSoftInput(mActivity)
                                            mActivity.exit()
                                        }
                                    } else mActivity.showError(it.errMsg)
                                }.execute()
                    } else mActivity.showSuccess("重置成功") { RxBus.get().send(65537); mActivity.exit() }
                }.execute()
    })
}
