/*
 * Screen for requesting invoices. Its title bar offers a back action and a right-hand
 * "invoiceHistory" link, and an InvoiceViewModel is bound to the layout.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityInvoiceBinding
import com.ixrolix.beehive.viewModel.main.personal.InvoiceViewModel

@Route("invoice ")
class InvoiceActivity : BaseActivity<ActivityInvoiceBinding>() {

    override fun initView() {
        title.setTitle("开发票")
        title.addBackEvent {
            exit()
        }
        title.setRightText("开票历史")
        title.addRightEvent {
            go("invoiceHistory")
        }

        mViewBinding.viewModel = InvoiceViewModel(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads invoice orders on every resume, including the first one after initView and each
        // return from another screen. The ?. skips the call while no viewModel is bound.
        mViewBinding.viewModel?.getInvoiceOrders()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice
    }
}
