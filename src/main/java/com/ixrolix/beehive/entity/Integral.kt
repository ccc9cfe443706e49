package com.ixrolix.beehive.entity

/**
 * 积分商城: the user's points and the goods to exchange them for.
 */
data class Integral(
        var total: Int,
        var goods: List<Goods>
) : BaseOldEntity() {
    class Goods {
        /**
         * Sent back as ExchangeRequest.goodsId.
         */
        var id = 0
        /**
         * The cost in points, an Int like total.
         */
        var point = 0
        var name = ""
        var description = ""
    }
}
