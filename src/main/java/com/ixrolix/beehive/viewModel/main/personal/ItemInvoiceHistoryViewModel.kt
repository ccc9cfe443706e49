/*
 * Maps one InvoiceHistory.History to row text and a click command that routes to invoiceDetail,
 * passing the whole invoice object as the invoice extra. Any state other than 0 reads 已开票.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.entity.InvoiceHistory
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceHistoryActivity
import io.reactivex.functions.Action

/**
 * One requested invoice; tapping it opens its detail.
 */
class ItemInvoiceHistoryViewModel(val invoice: InvoiceHistory.History, private val mActivity: InvoiceHistoryActivity) {
    val date = ObservableField<String>(invoice.time)
    /**
     * Title and amount are separated by two spaces, with 元 after the count.
     */
    val detail = ObservableField<String>("${invoice.invoiceTitle}  ${invoice.count}元")
    /**
     * 0 is a request not yet handled.
     */
    val status = ObservableField<String>(if (invoice.state == 0) "申请中" else "已开票")

    val clickCommand = Command<Void>(Action {
        Router.build("invoiceDetail").with("invoice", invoice).go(mActivity)
    })
}
