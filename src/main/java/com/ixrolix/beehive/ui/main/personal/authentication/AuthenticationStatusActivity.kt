/*
 * Shows the driver-license audit result for the routed status extra: 1 passed, 2 under review, 3
 * failed. A 0 shows an error and closes the screen. recommitCommand, exposed to the layout through
 * the binding, routes to licenseAuthentication and finishes this screen.
 */
package com.ixrolix.beehive.ui.main.personal.authentication

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityAuthenticationStatusBinding
import io.reactivex.functions.Action

@Route("authenticationStatus")
class AuthenticationStatusActivity : BaseActivity<ActivityAuthenticationStatusBinding>() {

    /**
     * Filled by the generated ParamInjector; staying at 0 when the extra is absent leads to the
     * error branch.
     */
    @InjectParam
    private var status = 0

    /**
     * Opens the license screen first and then exits, so going back from the new screen does not
     * return here.
     */
    val recommitCommand = Command<Void>(Action {
        go("licenseAuthentication")
        exit()
    })

    override fun getLayoutId(): Int = R.layout.activity_authentication_status

    override fun initView() {
        // Must run before the when below, or status would still be its default 0.
        Router.injectParams(this)
        mViewBinding.viewModel = this
        title.setTitle(R.string.license_audit)
        title.addBackEvent { exit() }
        // Values outside 0..3 match no branch and leave the layout's default image and title.
        when (status) {
            0 -> showError("初始化失败") {
                exit()
            }
            1 -> {
                mViewBinding.img.setImageResource(R.mipmap.auth_success)
                mViewBinding.authTitle.text = "审核通过"
            }
            2 -> {
                mViewBinding.img.setImageResource(R.mipmap.auth_processing)
                mViewBinding.authTitle.text = "正在审核"
            }
            3 -> {
                mViewBinding.img.setImageResource(R.mipmap.auth_failure)
                mViewBinding.authTitle.text = "审核失败"
            }
        }
    }

    fun getStatus(): Int {
        return status
    }

    fun setStatus(status: Int) {
        this.status = status
    }
}
