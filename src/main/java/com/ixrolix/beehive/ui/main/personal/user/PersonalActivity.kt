/*
 * Personal-centre screen that turns off the base class's isNeedTitle and isNeedImmerse flags; each
 * onResume refetches the logged-in user's info, caches it, sends code 65536 on RxBus and asks the
 * bound PersonalViewModel to refresh its state.
 */
package com.ixrolix.beehive.ui.main.personal.user

import android.annotation.SuppressLint
import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.databinding.ActivityPersonalBinding
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.personal.PersonalViewModel

/**
 * 个人中心页
 */
@Route("personal")
class PersonalActivity : BaseActivity<ActivityPersonalBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_personal

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate so the base class reads them while it sets up
        // the window.
        isNeedTitle = false
        isNeedImmerse = false
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        mViewBinding.viewModel = PersonalViewModel(activity)
    }

    /**
     * 获取基本用户信息
     */
    @SuppressLint("CheckResult")
    private fun updateUser() {
        if (checkLogin()) {
            val user = user
            // Runs only when checkLogin passes, and fetches info by the current user's mobile
            // number with no loading indicator because of showLoading(false).
            XApi<User.UserInfoBean>(activity).setRequest(Api.getInstance().service.getUserInfo(this.user!!.userInfo.mobileNo))
                    .onSuccess {
                        user?.userInfo = it
                        // Cached before the bus signal and the view model refresh, so whatever
                        // they trigger can read the updated user.
                        Cache.get(activity).put("user_cache", user)
                        RxBus.get().send(65536)
                        mViewBinding.viewModel?.initState()
                    }.onNotLogin {
                        // A not-logged-in response closes this screen.
                        exit()
                    }.showLoading(false).execute()
        }
    }

    override fun onResume() {
        super.onResume()
        // 刷新用戶信息，确保最新
        updateUser()
    }

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, this.resources.getColor(R.color.textDark))
    }

}
