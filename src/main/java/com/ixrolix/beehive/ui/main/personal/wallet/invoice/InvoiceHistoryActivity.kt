/*
 * Screen under the "invoiceHistory" route. It sets the title bar with a back action that calls
 * exit() and binds a new InvoiceHistoryViewModel, built with this activity, to the layout's
 * viewModel variable.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.databinding.ActivityInvoiceHistoryBinding
import com.ixrolix.beehive.viewModel.main.personal.InvoiceHistoryViewModel

@Route("invoiceHistory")
class InvoiceHistoryActivity : BaseActivity<ActivityInvoiceHistoryBinding>() {

    override fun initView() {
        title.setTitle("开票历史")
        title.addBackEvent {
            exit()
        }

        mViewBinding.viewModel = InvoiceHistoryViewModel(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_history
    }
}
