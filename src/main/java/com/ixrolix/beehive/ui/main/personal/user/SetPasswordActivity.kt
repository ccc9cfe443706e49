/*
 * Reads the phone, captcha, invite code and type from the route. It then hands them to
 * SetPasswordViewModel, which the layout binds to. A type of 2 changes the password hint text.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivitySetPasswordBinding
import com.ixrolix.beehive.viewModel.main.personal.SetPasswordViewModel

@Route("password")
class SetPasswordActivity : BaseActivity<ActivitySetPasswordBinding>() {

    @InjectParam
    var phone = ""

    @InjectParam
    var captcha = ""

    @InjectParam
    var inviteCode = ""

    /**
     * The default is 1. Only the value 2 changes the hint in initView.
     */
    @InjectParam
    var type = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_set_password
    }

    override fun initView() {
        // This must run before the fields below are read. Otherwise the defaults "" and 1 would be
        // passed on.
        Router.injectParams(this)

        title.addBackEvent { exit() }
        title.elevation = 0f

        if (type == 2) {
            mViewBinding.loginPasswordHint.text = "设置新密码"
        }

        mViewBinding.viewModel = SetPasswordViewModel(activity, phone, inviteCode, captcha, type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is assigned before super.onCreate, so it already holds its value while the base
        // class's creation runs.
        isClipChildren = true
        super.onCreate(savedInstanceState)
    }

    /**
     * Shows the given CharSequence as the agreement text, so any spans it carries are kept.
     */
    fun parseAgreement(ssb: CharSequence) {
        mViewBinding.agreement.text = ssb
    }

}
