package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.ixrolix.beehive.entity.ExchangeHistory

/**
 * One line of the points log: the points after it (balance), what it was, the change (content)
 * and when.
 */
class ItemExchangeHistoryViewModel(val record: ExchangeHistory.Record) {
    /**
     * Only balance is turned into text here; time and the other fields are shown exactly as the
     * server sends them.
     */
    val balance = ObservableField<String>("${record.balance}")
    val description = ObservableField<String>(record.description)
    val content = ObservableField<String>(record.content)
    val time = ObservableField<String>(record.time)
}
