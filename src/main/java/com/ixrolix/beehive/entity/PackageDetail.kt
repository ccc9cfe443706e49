package com.ixrolix.beehive.entity

import com.google.gson.annotations.SerializedName

/**
 * The packages (plans) of one car type, or the one plan asked for by id.
 */
data class PackageDetail(
        var list: List<Detail>
) : BaseOldEntity() {
    /**
     * For salesModel 1 base.net.adapter.PackageConfigAdapter fills it field by field and leaves
     * config empty; other models are read by plain Gson.
     */
    class Detail {
        var id = 0
        var name = ""
        /**
         * 1 rent, 2 lease-to-own, 3 rent-then-buy.
         */
        var salesModel = 0
        var balance = 0.0
        var originalBalance = 0.0
        var rentDays = 0
        /**
         * daily, weekly, monthly, quarterly, halfyearly or yearly.
         */
        var type = ""
        var rentalCarTypeId = 0
        var discount = 0.0
        var defaultSelect = 0
        var sort = 0
        /**
         * The annotation keeps the JSON key "isEnable" while the Kotlin name is enable, so the
         * property can be renamed without breaking the mapping.
         */
        @SerializedName("isEnable")
        var enable = 0
        var createTime: Long = 0
        /**
         * For salesModel 1 a JSON array inside a string.
         */
        var remark = ""
        /**
         * For salesModel 1 this stays empty, so firstPayment and the others read "" there.
         */
        var config = ConfigBean()
        var vehicle = Vehicle()

        /**
         * Numeric strings.
         */
        class ConfigBean {
            var firstPayment = ""
            var monthlyPay = ""
            var numOfPeriods = ""
        }

        class Vehicle {
            var type = 0
            var brand = ""
        }
    }
}
