/*
 * Password-login screen for a phone number taken from the launch intent; it binds a
 * LoginBPViewModel built from that number and exposes parseAgreement for setting the agreement
 * text.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityLoginByPasswordBinding
import com.ixrolix.beehive.viewModel.main.personal.LoginBPViewModel

/**
 * 密码登录界面
 */
@Route("loginPassword")
class LoginByPasswordActivity : BaseActivity<ActivityLoginByPasswordBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_login_by_password

    @InjectParam(key = "phone")
    var phone = ""

    override fun initView() {
        // Fills phone before the emptiness check and the view model below read it.
        Router.injectParams(this)
        title.addBackEvent { exit() }
        title.elevation = 0f
        if (phone.isEmpty()) {
            // Execution continues after this call, so the view model is created even with an empty
            // phone; exit runs only from the dialog callback.
            showError("手机号有误") {
                exit()
            }
        }
        mViewBinding.viewModel = LoginBPViewModel(activity, phone)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isClipChildren = true
        super.onCreate(savedInstanceState)
    }

    fun parseAgreement(ssb: CharSequence) {
        mViewBinding.agreement.text = ssb
    }

}
