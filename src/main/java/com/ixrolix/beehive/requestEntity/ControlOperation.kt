package com.ixrolix.beehive.requestEntity

/**
 * 车辆控制指令 (lock, unlock, flash, horn). The fields follow the ApiService doc; no caller builds
 * one yet.
 */
data class ControlOperation(
        var commond: Int,
        var extend: String,
        var lat: Double,
        var lng: Double,
        var vin: String
) : BaseRequest()
