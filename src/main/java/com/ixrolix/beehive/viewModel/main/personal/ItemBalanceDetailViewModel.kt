/*
 * Formats one BalanceDetail.Record once, at construction. createTime is read as epoch milliseconds
 * and shown in the device's default time zone as yyyy-MM-dd HH:mm.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.annotation.SuppressLint
import android.databinding.ObservableField
import com.ixrolix.beehive.entity.BalanceDetail
import java.text.SimpleDateFormat
import java.util.Date

/**
 * One ledger record: what it was, when, and the signed amount (e.g. "+200.0", "-10.0").
 */
class ItemBalanceDetailViewModel(val record: BalanceDetail.Record) {
    val description = ObservableField<String>(record.description)
    val time = ObservableField<String>()
    val balance = ObservableField<String>()

    init {
        @SuppressLint("SimpleDateFormat")
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        time.set(format.format(Date(record.createTime)))
        // Only positive amounts get a plus sign; zero shows with no sign and negatives keep their
        // own minus.
        balance.set(if (record.amount > 0) "+${record.amount}" else "${record.amount}")
    }
}
