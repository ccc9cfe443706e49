/*
 * Hosts the latest-promotions screen. It sets the title and back action, then binds a
 * PromotionViewModel built with this activity as the layout's view model.
 */
package com.ixrolix.beehive.ui.main.personal

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityPromotionBinding
import com.ixrolix.beehive.viewModel.main.PromotionViewModel

@Route(value = ["promotions"])
class PromotionActivity : BaseActivity<ActivityPromotionBinding>() {
    override fun initView() {
        title.setTitle("最新活动")
        title.addBackEvent { exit() }
        mViewBinding!!.viewModel = PromotionViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_promotion
    }
}
