/*
 * Backs the personal page. initState, run once from init, copies the activity's user into the
 * masked phone, status and authentication texts. It also stores driverLicAuthState, which
 * licenseAuthenticationClickCommand later reads to pick its route. A missing user makes the
 * activity exit.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import io.reactivex.functions.Action

class PersonalViewModel(val mActivity: BaseActivity<*>) {

    val backCommand = Command<Void>(Action {
        mActivity.exit()
    })

    /**
     * Copied from the user in initState; 0 routes to license upload, other values to the status
     * page.
     */
    private var licenseAuthState = 0

    val phone: ObservableField<String> = ObservableField<String>()

    val authentication: ObservableField<String> = ObservableField<String>()

    val status: ObservableField<String> = ObservableField<String>()

    val licenseAuthenticationClickCommand = Command<Void>(Action {

        if (licenseAuthState == 0) {
            mActivity.go("licenseAuthentication")
        } else {
            Router.build("authenticationStatus").with("status", licenseAuthState).go(mActivity)
        }
    })

    val toPersonalInfoCommand = Command<Void>(Action {
        mActivity.go("personalInformation")
    })

    val logoutCommand = Command<Void>(LogoutCommandAction(this))

    init {
        initState()
    }

    fun initState() {
        val user = mActivity.user
        // exit() does not return from this method; the let below simply skips when user is null.
        if (user == null) {
            mActivity.exit()
        }
        user?.let {
            var state = "未上传"
            val mobileNo = it.userInfo.mobileNo
            licenseAuthState = it.userInfo.driverLicAuthState
            // States outside 0 to 4 keep the default "未上传".
            when (it.userInfo.driverLicAuthState) {
                0 -> state = "未上传"
                1 -> state = "已审核"
                2 -> state = "待审核"
                3 -> state = "已驳回"
                4 -> state = "暂缓"
            }
            // Mask the middle digits of the mobile number
            phone.set("${mobileNo.substring(0, 3)}****${mobileNo.substring(7, 11)}")
            status.set(state)
            authentication.set(if (it.userInfo.driverLicAuthState == 1) "身份信息认证通过" else "身份信息未认证")
        }
    }

}
