package com.ixrolix.beehive.entity

/**
 * The splash ad: image, link and title.
 */
data class SplashPromotion(
        var promotionTips: String = "",
        var promotionContent: String = "",
        var promotionName: String = ""
) : BaseOldEntity()
