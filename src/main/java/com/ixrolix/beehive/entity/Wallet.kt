/*
 * Data class of mutable wallet amounts and an integer state code, extending BaseOldEntity.
 */
package com.ixrolix.beehive.entity

data class Wallet(
        var balance: Double,
        var state: Int,
        var shareRevenue: Double,
        var monthShareRevenue: Double,
        var monthRevenue: Double,
        var taskRevenue: Double,
        var todayTaskRevenue: Double
) : BaseOldEntity()
