package com.ixrolix.beehive.entity

/**
 * gender outside 0..1 has no entry in the screen's list.
 */
data class PersonalInformation(
        var username: String,
        /**
         * 0 or 1, an index into the screen's gender list.
         */
        var gender: Int
) : BaseOldEntity()
