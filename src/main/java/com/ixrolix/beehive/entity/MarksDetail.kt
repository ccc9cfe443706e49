/*
 * Represents one map mark as either a single car or a station holding a list of cars. Position and
 * park id come from a representative car: the given car, or the first car in the station list.
 */
package com.ixrolix.beehive.entity

class MarksDetail(val carDetail: Car.CarDetail?, val carStation: Pair<Int?, List<Car.CarDetail>?>? = null) {

    /**
     * A mark counts as a station whenever no single car is given, even if carStation is also null.
     */
    val isStation get() = carDetail == null

    fun getMarkCar(): Car.CarDetail? {
        if (isStation) {
            return carStation?.second?.first()
        }
        return carDetail
    }

    fun getParkId() = (getMarkCar()?.parkId ?: -1)

    fun getCarStationList(): List<Car.CarDetail>? {
        return if (isStation) carStation?.second else null
    }

    fun getLatitude(): Double? {
        val markCar = getMarkCar()
        // With no representative car, the coordinate is 0.0 rather than null.
        return if (markCar != null) markCar.latitude else 0.0
    }

    fun getLongitude(): Double? {
        val markCar = getMarkCar()
        return if (markCar != null) markCar.longitude else 0.0
    }

    fun getCarCount(): Int {
        // A single-car mark reports 0 here, not 1.
        return if (isStation) getCarStationList()?.size ?: 0 else 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MarksDetail) return false
        // A mark without a car id is equal only to itself, through the identity check above.
        if (getMarkCar()?.carId == null) return false
        val carId = getMarkCar()?.carId ?: ""
        val carId2 = other.getMarkCar()?.carId
        if (carId2 == null) return false
        if (carId != carId2) return false
        return true
    }
}
