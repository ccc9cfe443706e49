/*
 * Screen under the "requestInvoice" route. It receives a total amount and a list of order ids
 * through intent extras, checks them, and binds a RequestInvoiceViewModel built with this
 * activity.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityRequestInvoiceBinding
import com.ixrolix.beehive.viewModel.main.personal.RequestInvoiceViewModel

@Route("requestInvoice")
class RequestInvoiceActivity : BaseActivity<ActivityRequestInvoiceBinding>() {

    @InjectParam
    var totalBalance = 0.0
    @InjectParam
    var orderIds = arrayListOf<Int>()

    override fun initView() {
        Router.injectParams(this)
        title.setTitle("发票详情")
        title.addBackEvent {
            exit()
        }
        // Injection by reflection may leave orderIds null
        if (orderIds.isNullOrEmpty() || totalBalance == 0.0) {
            // A null or empty id list, or a total of exactly 0.0, counts as invalid. showError
            // does not return from initView, so the view model below is bound in either case.
            showError("初始化行程失败") { exit() }
        }
        mViewBinding.viewModel = RequestInvoiceViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_request_invoice
    }
}
