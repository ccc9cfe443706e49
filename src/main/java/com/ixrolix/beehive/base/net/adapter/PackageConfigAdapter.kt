/*
 * Turns a JSON package detail into a PackageDetail.Detail for Gson. When salesModel is 1, it
 * copies a fixed set of fields by hand and gives the result an empty ConfigBean, whatever config
 * the JSON holds. Any other value is bound field by field by a new, plain Gson instance. That
 * plain instance has no adapters registered, so it does not call back into this deserializer.
 */
package com.ixrolix.beehive.base.net.adapter

import com.ixrolix.beehive.entity.PackageDetail
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class PackageConfigAdapter : JsonDeserializer<PackageDetail.Detail> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): PackageDetail.Detail? {

        val jsObj = json.asJsonObject

        // Every field read in this branch must be present and non-null. A missing key yields null,
        // and calling asInt or asString on it throws, which fails the whole parse.
        if (jsObj["salesModel"].asInt == 1) {

            val name = jsObj["name"].asString
            val balance = jsObj["balance"].asDouble
            val type = jsObj["type"].asString
            val id = jsObj["id"].asInt
            val rentalCarTypeId = jsObj["rentalCarTypeId"].asInt
            val rentDays = jsObj["rentDays"].asInt
            val discount = jsObj["discount"].asDouble
            val defaultSelect = jsObj["defaultSelect"].asInt
            val remark = jsObj["remark"].asString
            val sort = jsObj["sort"].asInt
            val originalBalance = jsObj["originalBalance"].asDouble
            val isEnable = jsObj["isEnable"].asInt
            val salesModel = jsObj["salesModel"].asInt

            val createTime = jsObj["createTime"].asLong

            return PackageDetail.Detail().apply {
                this.type = type
                this.rentalCarTypeId = rentalCarTypeId
                this.rentDays = rentDays
                this.discount = discount
                this.defaultSelect = defaultSelect
                this.remark = remark
                this.sort = sort
                this.originalBalance = originalBalance
                // The JSON key isEnable is stored in the enable property.
                this.enable = isEnable
                this.salesModel = salesModel
                this.balance = balance
                this.createTime = createTime
                this.name = name
                this.id = id
                this.config = PackageDetail.Detail.ConfigBean()
            }

        } else return GsonBuilder().create().fromJson(json, typeOfT)

    }
}
