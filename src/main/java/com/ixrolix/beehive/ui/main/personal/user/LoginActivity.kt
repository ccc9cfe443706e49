/*
 * Login screen whose close button and bus code 65537 both call exit; everything else is left to
 * the LoginViewModel bound in initView.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityLoginBinding
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.viewModel.main.personal.LoginViewModel

/**
 * 登录界面
 */
@Route("login")
class LoginActivity : BaseActivity<ActivityLoginBinding>()  {

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        title.setLeftImage(R.mipmap.close)
        title.addLeftEvent { exit() }
        mViewBinding.viewModel = LoginViewModel(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, as in CaptchaActivity, so the base class sees it when it
        // builds the layout.
        isClipChildren = true
        super.onCreate(savedInstanceState)
    }

    /**
     * 登录成功
     */
    @Subscribe(code = 65537)
    fun onLoginSuccess() {
        this.exit()
    }

}
