package com.ixrolix.beehive.requestEntity

import java.util.ArrayList

/**
 * One invoice request can cover several orders; the title and invoice types are plain integer
 * codes, not enums.
 */
data class RequestInvoiceTaxRequest(
    var titleType: Int,//抬头类型 0个人，1 公司
    var invoiceTitle: String,//发票抬头
    var orderIds: ArrayList<Int>,//id列表 e.g [1,2,3]
    var email: String,//邮箱
    var invoiceType: Int,//发票类型 0 增值 1
    var content: String,//备注
    var count: Double,//总金额
    var taxIDNum: String//发票税号
) : BaseRequest()
