/*
 * Opens the wallet screen with a titled back bar and binds WalletViewModel, built from the
 * activity, to the layout.
 */
package com.ixrolix.beehive.ui.main.personal.wallet

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityWalletBinding
import com.ixrolix.beehive.viewModel.main.personal.WalletViewModel

@Route("wallet")
class WalletActivity : BaseActivity<ActivityWalletBinding>() {
    override fun initView() {
        title.setTitle(R.string.my_wallet)
        title.addBackEvent { exit() }
        mViewBinding.viewModel = WalletViewModel(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet
    }
}
