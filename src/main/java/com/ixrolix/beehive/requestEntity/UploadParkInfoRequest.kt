/*
 * Carries a parking-spot upload for a car: its name, floor, a remark and photos.
 */
package com.ixrolix.beehive.requestEntity

data class UploadParkInfoRequest(
    var carId: String,
    var name: String,
    var floor: String,
    var remark: String,
    var photos: Array<String>

) : BaseRequest() {
    /**
     * Two requests are equal when carId, name and floor match and the photos arrays have the same
     * elements in the same order. The array's identity does not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as UploadParkInfoRequest

        if (carId != other.carId) return false
        if (name != other.name) return false
        if (floor != other.floor) return false
        if (!photos.contentEquals(other.photos)) return false

        return true
    }

    /**
     * Combines the same fields as equals with the usual 31 multiplier, so equal requests give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = carId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + floor.hashCode()
        result = 31 * result + photos.contentHashCode()
        return result
    }
}
