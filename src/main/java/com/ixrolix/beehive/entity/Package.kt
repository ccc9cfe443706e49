package com.ixrolix.beehive.entity

/**
 * 车型列表 of a city, each type with the price summary of its packages.
 */
data class Package(
        var types: List<Detail>
) : BaseOldEntity() {
    class Detail {
        var id = 0
        /**
         * 1 rent, 2 lease-to-own, 3 rent-then-buy.
         */
        var salesModel = 0
        /**
         * 0 shows "即将上线" instead of opening the type.
         */
        var isEnable = 0
        var carImg = ""
        var brand = ""
        var cityName = ""
        var cityCode = ""
        /**
         * 0 manual, else automatic.
         */
        var gearboxType = 0
        /**
         * 0 electric, 1 fuel.
         */
        var powerType = 0
        /**
         * ArrayLists, as they are passed on in a Bundle.
         */
        var showImgs = ArrayList<String>()
        var services = ArrayList<String>()
        var description = ""
        var startDelayDays = 0
        var endDelayDays = 0
        /**
         * Starts as an empty Config, so its prices read "" until the answer fills them.
         */
        var config = Config()
    }

    /**
     * Prices as the server formats them; which ones are set depends on salesModel.
     */
    class Config {
        /**
         * The name must stay as the server spells it; a renamed field would no longer be read.
         */
        var imgMarke = ""
        var originalPrice = ""
        var discountPrice = ""
        var unit = ""
        var monthlyPay = ""
        var firstPayment = ""
        var endPayment = ""
    }
}
