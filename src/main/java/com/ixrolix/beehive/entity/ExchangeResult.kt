package com.ixrolix.beehive.entity

/**
 * 积分兑换结果: the points left and the text to show.
 */
data class ExchangeResult(
        var total: Int,
        var msg: String
) : BaseOldEntity()
