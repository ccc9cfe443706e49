package com.ixrolix.beehive.entity

/**
 * Answer of the Face++ licence OCR (cards) and face detect (faces) calls. Field names are Face++'s;
 * there is no result envelope.
 */
class ReconizeDriveLicense {
    /**
     * The lists are null when the answer has none; test before iterating.
     */
    var cards: List<Card>? = null
    var faces: List<Any>? = null
    var error_message: String? = null

    class Card {
        /**
         * 1: the licence gives valid_from and valid_for (years); else valid_date holds the
         * validity text.
         */
        var version = 0
        var valid_from = ""
        /**
         * valid_for is text even though it counts years.
         */
        var valid_for = ""
        var valid_date = ""
        var name = ""
        var license_number = ""
    }
}
