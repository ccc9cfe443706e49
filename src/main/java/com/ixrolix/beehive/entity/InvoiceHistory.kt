package com.ixrolix.beehive.entity

import java.io.Serializable

/**
 * 开票历史
 */
data class InvoiceHistory(
        var invoices: List<History>
) : BaseOldEntity() {
    /**
     * Serializable, as it is passed to the invoice detail screen in a Bundle.
     */
    class History : Serializable {
        /**
         * Defaults stand until the parser sets them, so a missing field reads as "" or 0.
         */
        var time = ""
        var invoiceTitle = ""
        var email = ""
        /**
         * "" for a personal invoice.
         */
        var taxIDNum = ""
        var content = ""
        var count = 0.0
        var state = 0
    }
}
