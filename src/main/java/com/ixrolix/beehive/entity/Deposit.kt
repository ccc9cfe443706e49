package com.ixrolix.beehive.entity

/**
 * 押金状态. refundingId is "" when no refund is running; zmxyAuthUrl is "" when deposit-free
 * credit auth is not offered.
 */
data class Deposit(
        var balance: Double,
        var defaultAmount: Double,
        var isDepositFree: Boolean,
        var refundingId: String,
        var rechargeDesp: String,
        var zmxyDesp: String,
        var zmxyAuthUrl: String
) : BaseOldEntity()
