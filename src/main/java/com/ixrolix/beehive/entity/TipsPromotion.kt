package com.ixrolix.beehive.entity

/**
 * The popup ad; data is null when there is none to show.
 */
data class TipsPromotion(
        val data: Promotion.Data?
) : BaseOldEntity()
