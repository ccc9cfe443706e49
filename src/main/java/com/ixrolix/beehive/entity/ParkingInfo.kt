package com.ixrolix.beehive.entity

/**
 * Where a car was last parked: photo URLs, place name and floor.
 */
class ParkingInfo : BaseOldEntity() {
    /**
     * Null, not empty, when there are no photos; check before indexing.
     */
    var photos: Array<String>? = null
    var name = ""
    var floor = ""
}
