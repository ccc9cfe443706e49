/*
 * Backs the phone-number step of login. Each change re-validates the number to gate the next
 * button and the clear icon. nextCommand asks the server whether the number is registered, then
 * routes to either the password screen or the captcha screen with type 1.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.util.VerificationUtils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class LoginViewModel(private val mActivity: BaseActivity<*>) {

    val mPhone = ObservableField<String>("")

    val isNextEnable = ObservableBoolean(false)

    val isShowClear = ObservableBoolean(false)

    val phoneChangeCommand = Command(Consumer<String> {
        // Validation reads the bound mPhone field rather than the emitted text, and the cast
        // throws if that field holds null.
        isNextEnable.set(VerificationUtils.matcherPhoneNum(mPhone.get() as String))
        isShowClear.set(it.isNotEmpty())
    })

    val clearCommand = Command<Void>(Action {
        mPhone.set("")
    })

    val nextCommand = Command<Void>(Action {
        XApi<Int>(mActivity)
            .setRequest(
                Api.instance.service.checkIsRegister(mPhone.get()!!)
            )
            .onSuccess {
                // registered numbers log in with a password, others go through the captcha flow
                if (it == 1) {
                    // Only a result of exactly 1 takes this branch; every other value goes to the
                    // captcha route.
                    Router.build("loginPassword").with("phone", mPhone.get())
                        .go(mActivity)
                } else {
                    Router.build("captcha").with("phone", mPhone.get()).with("type", 1)
                        .go(mActivity)
                }
            }
            .execute()
    })

}
