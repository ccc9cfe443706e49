package com.ixrolix.beehive.requestEntity

/**
 * 个人发票. The fields follow the ApiService doc; RequestInvoiceViewModel builds it.
 */
data class RequestInvoiceRequest(
        var rentalOrderIds: ArrayList<Int>,
        var orderAmount: Double
) : BaseRequest() {
    /**
     * The title and the address the invoice goes to, as a company invoice sends them.
     */
    var titleType = 0
    /**
     * Sent with their defaults unless the caller sets them.
     */
    var invoiceTitle = ""
    var email = ""
}
