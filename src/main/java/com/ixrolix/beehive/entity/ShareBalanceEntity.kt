package com.ixrolix.beehive.entity

/**
 * 分享收益 that can be withdrawn.
 */
data class ShareBalanceEntity(
        var canWithdraw: Boolean,
        var shareBalance: Double,
        var commission: Int,
        var withDrawDescription: List<String>
)
