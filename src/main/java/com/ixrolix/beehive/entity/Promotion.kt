package com.ixrolix.beehive.entity

/**
 * 活动列表. Besides the banner fields read here, Data has the promotion fields listed in api.md for
 * the item view model and the popup.
 */
data class Promotion(
        var promotions: List<Data>
) : BaseOldEntity() {
    class Data {
        var id = 0
        var promotionName = ""
        /**
         * The banner image when promotionTitleType is "0".
         */
        var promotionTitle = ""
        /**
         * The type fields are strings such as "0"; compare them as text, not as numbers.
         */
        var promotionTitleType = ""
        /**
         * An image.
         */
        var promotionTips = ""
        var promotionTipsType = ""
        /**
         * A link.
         */
        var promotionContent = ""
        var promotionContentType = ""
        /**
         * Start and end times are kept as the server's text.
         */
        var promotionStartTime = ""
        var promotionEndTime = ""
        var sort = 0
        var status = 0
        var tipsFlag = 0
    }
}
