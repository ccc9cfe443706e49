/*
 * Screen under the "integralExchangeHistory" route. It sets the title bar with a back action that
 * calls exit() and binds a new ExchangeHistoryViewModel, built with this activity, to the layout's
 * viewModel variable.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.integral

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityExchangeHistoryBinding
import com.ixrolix.beehive.viewModel.main.personal.ExchangeHistoryViewModel

@Route("integralExchangeHistory")
class ExchangeHistoryActivity : BaseActivity<ActivityExchangeHistoryBinding>() {

    override fun initView() {
        title.setTitle("兑换历史")
        title.addBackEvent {
            exit()
        }
        mViewBinding.viewModel = ExchangeHistoryViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_history
    }
}
