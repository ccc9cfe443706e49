/*
 * Fetches the invoice history once at construction and exposes it for binding with
 * item_invoice_history rows. A successful response replaces the list contents with one item view
 * model per invoice, each given the activity. A failed response shows errMsg through the activity
 * and leaves the current rows untouched.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.InvoiceHistory
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceHistoryActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

class InvoiceHistoryViewModel(private val mActivity: InvoiceHistoryActivity) {
    val itemBinding =ItemBinding.of<ItemInvoiceHistoryViewModel>(BR.itemViewModel, R.layout.item_invoice_history)
    val items = ObservableArrayList<ItemInvoiceHistoryViewModel>()

    init {
        getHistory()
    }

    private fun getHistory() {
        XApiWithoutTemplate<InvoiceHistory>(mActivity)
                .setRequest(Api.getInstance().service.getInvoiceHistory(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess) {
                        // Clearing makes any repeated load replace rows rather than append them,
                        // even though getHistory is private and is called only from init.
                        items.clear()
                        it.invoices.forEach {
                            items.add(ItemInvoiceHistoryViewModel(it, mActivity))
                        }
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }.execute()
    }
}
