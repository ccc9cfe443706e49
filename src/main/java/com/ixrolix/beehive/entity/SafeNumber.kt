package com.ixrolix.beehive.entity

/**
 * A virtual number that reaches the phone asked for.
 */
data class SafeNumber(
        var safeNumber: String
) : BaseOldEntity()
