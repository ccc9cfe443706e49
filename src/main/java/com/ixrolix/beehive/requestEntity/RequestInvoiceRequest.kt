package com.ixrolix.beehive.requestEntity

/**
 * 个人发票. The fields follow the ApiService doc; no caller builds one yet.
 */
data class RequestInvoiceRequest(
        var rentalOrderIds: ArrayList<Int>,
        var orderAmount: Double
) : BaseRequest()
