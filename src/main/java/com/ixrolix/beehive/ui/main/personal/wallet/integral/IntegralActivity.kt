/*
 * Full-screen activity under the "integral" route. It binds an IntegralViewModel, wires its own
 * back button to exit() and its history button to the "integralExchangeHistory" route. It turns
 * off the shared title bar and the immerse flag, then makes the status bar transparent in
 * setStatusBar.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.integral

import android.os.Bundle
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityIntegralBinding
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.viewModel.main.personal.IntegralViewModel

@Route("integral")
class IntegralActivity : BaseActivity<ActivityIntegralBinding>() {

    override fun initView() {
        mViewBinding.viewModel = IntegralViewModel(this)

        mViewBinding.back.setOnClickListener {
            exit()
        }

        mViewBinding.history.setOnClickListener {
            go("integralExchangeHistory")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate, so their values are already in place when the
        // base class setup runs.
        isNeedTitle = false
        isNeedImmerse = false
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        StatusBarUtil.setTransparent(this)
        mViewBinding.back.avoidBlockingStatusBar()
        mViewBinding.history.avoidBlockingStatusBar()
        mViewBinding.title.avoidBlockingStatusBar()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_integral
    }

}
