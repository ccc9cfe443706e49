/*
 * Verification-code screen: after the router fills phone and type from the intent, initView builds
 * a CaptchaViewModel from them, binds it and forwards each code edit to it, and the screen closes
 * when bus code 65537 arrives.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import android.view.View
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.view.VerificationAction
import com.ixrolix.beehive.databinding.ActivityCaptchaBinding
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.personal.CaptchaViewModel

/**
 * 验证码界面
 */
@Route("captcha")
class CaptchaActivity : BaseActivity<ActivityCaptchaBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_captcha

    @InjectParam(key = "phone")
    var phone = ""

    @InjectParam(key = "type")
    var type = 1

    private var mViewModel: CaptchaViewModel? = null

    /**
     * isClipChildren is set before super.onCreate, so the base class sees the setting when it
     * builds the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isClipChildren = true
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        // Must run first, because phone and type are read just below; without it they stay at ""
        // and 1, so the error dialog would show.
        Router.injectParams(this)
        title.addBackEvent { exit() }
        title.elevation = 0f
        if (phone.isEmpty()) {
            // The check does not return, so the view model is still created; the screen closes
            // only when the dialog's callback calls exit.
            showError("手机号错误") {
                exit()
            }
        }
        mViewModel = CaptchaViewModel(activity, phone, type)
        mViewBinding.viewModel = mViewModel
        if (type == 2){
            // 类型2时隐藏邀请码输入框
            mViewBinding.registerInviteCode.visibility = View.GONE
        }
        mViewBinding.captcha.setOnVerificationCodeChangedListener(object: VerificationAction.OnVerificationCodeChangedListener{

            override fun onVerCodeChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Passes the whole current text rather than the changed range, so the view model
                // always sees the full code.
                mViewModel?.onCaptchaChange(s.toString())
            }

            override fun onInputCompleted(s: CharSequence?) {

            }

        })
    }

    /**
     * 登录成功
     */
    @Subscribe(code = 65537)
    fun onLoginSuccess() {
        exit()
    }

}
