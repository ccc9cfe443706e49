package com.ixrolix.beehive.entity

/**
 * 积分记录. The record fields are those api.md lists for the (missing) item view model.
 */
data class ExchangeHistory(
        var records: List<Record>
) : BaseOldEntity() {
    class Record {
        /**
         * Display text, e.g. "2024-05-01 10:00".
         */
        var time = ""
        var description = ""
        /**
         * A whole number of points; 0 when it is not set.
         */
        var balance = 0
        var content = ""
    }
}
