package com.ixrolix.beehive.entity

/**
 * 余额/押金明细. The screen groups the records by the month of createTime.
 */
data class BalanceDetail(
        var records: List<Record>
) : BaseOldEntity() {
    /**
     * Has a no-argument constructor, so the defaults 0 and "" hold for any field that is not set.
     */
    class Record {
        /**
         * Epoch milliseconds.
         */
        var createTime: Long = 0
        var description = ""
        /**
         * The change to the balance: positive for income, negative for spending.
         */
        var amount = 0.0
    }
}
