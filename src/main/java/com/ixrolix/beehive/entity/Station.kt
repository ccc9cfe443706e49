/*
 * Pick-up and return points, each a coordinate pair and address text.
 */
package com.ixrolix.beehive.entity

/**
 * 取车/还车点
 */
data class Station(
        var parks: ArrayList<Data>
) : BaseOldEntity() {
    class Data {
        var latitude = 0.0
        var longitude = 0.0
        var addr = ""
    }
}
