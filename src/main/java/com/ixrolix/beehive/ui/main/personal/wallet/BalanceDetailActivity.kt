/*
 * Shows a balance detail screen whose title is chosen by the routed int extra type, then binds
 * BalanceDetailViewModel to the layout.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityBalanceDetailBinding
import com.ixrolix.beehive.viewModel.main.personal.BalanceDetailViewModel

@Route("balanceDetail")
class BalanceDetailActivity : BaseActivity<ActivityBalanceDetailBinding>() {
    @InjectParam
    var type = -1

    override fun initView() {
        // Must run before the when below, since it fills type from the intent extras; without it
        // type stays -1.
        Router.injectParams(this)
        // ShareBalanceActivity routes here with type 2, which picks the first branch; any value
        // other than 2, 8 or -1 takes the last one.
        title.setTitle(when(type){
            2 -> "分享收入"
            8 -> "任务鼓励金"
            -1 -> "余额明细"
            else -> "明细"
        })
        title.addBackEvent { exit() }
        mViewBinding.viewModel = BalanceDetailViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_balance_detail
    }
}
