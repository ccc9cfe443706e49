/*
 * Wraps one Promotion.Data for a list row. The fields are filled once at construction. The click
 * command routes to the webBrowser page with the promotion's content as the url and its name as
 * the title.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.entity.Promotion
import io.reactivex.functions.Action

/**
 * 活动列表项：图片、活动名和活动时间，点击在 webBrowser 中打开活动页
 */
class ItemPromotionViewModel(private val promotion: Promotion.Data, private val mActivity: BaseActivity<*>) {

    /**
     * The image field is fed from promotionTitle.
     */
    val img = ObservableField<String>(promotion.promotionTitle)

    val title = ObservableField<String>(promotion.promotionName)

    /** 起止日期，如 "2024-01-01 至 2099-12-31" */
    val time = ObservableField<String>("${promotion.promotionStartTime.take(10)} 至 ${promotion.promotionEndTime.take(10)}")

    val clickCommand = Command<Void>(Action {
        // mActivity is the context the route is started from.
        Router.build("webBrowser").with("url", promotion.promotionContent)
                .with("title", promotion.promotionName).go(mActivity)
    })
}
