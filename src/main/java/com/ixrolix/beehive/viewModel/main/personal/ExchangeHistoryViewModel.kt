/*
 * Loads the exchange history once, when the view model is constructed, and exposes it as an
 * observable list bound to item_exchange_history rows. On a successful response, each record is
 * wrapped in an item view model and appended. On a failed one, the activity shows the server's
 * error message, or a fixed fallback text when errMsg is null.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.ExchangeHistory
import com.ixrolix.beehive.requestEntity.ExchangeHistoryRequest
import com.ixrolix.beehive.ui.main.personal.wallet.integral.ExchangeHistoryActivity

import me.tatarka.bindingcollectionadapter2.ItemBinding

class ExchangeHistoryViewModel(private val mActivity: ExchangeHistoryActivity) {
    val itemBinding = ItemBinding.of<ItemExchangeHistoryViewModel>(BR.itemViewModel, R.layout.item_exchange_history)
    val items = ObservableArrayList<ItemExchangeHistoryViewModel>()

    init {
        initHistory()
    }

    private fun initHistory() {
        XApiWithoutTemplate<ExchangeHistory>(mActivity)
                .setRequest(Api.getInstance().service.exchangeHistory(ExchangeHistoryRequest("-1")))
                .onSuccess {
                    if (it.isSuccess) {
                        // Records are appended without clearing, which is sound only because
                        // initHistory runs once, from init, on an empty list.
                        it.records.forEach {
                            items.add(ItemExchangeHistoryViewModel(it))
                        }
                    } else {
                        mActivity.showError(it.errMsg ?: "未知错误")
                    }
                }.execute()
    }
}
