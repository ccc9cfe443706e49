/*
 * Keeps the Go map's marker state in top-level variables and brings it in line with fresh car
 * data. Station clusters are compared with currMapCarClusters by key. Markers for stations that
 * disappeared are removed, every station in the new map gets a marker created or updated, and then
 * currMapCarClusters is replaced. Car lists are compared with currMapCars by carId in the same
 * way. Icons are drawn from views tied to the application's current activity, and an icon gets the
 * selected look when its id equals curCarId or curClusterId, so those values should be set before
 * markers are refreshed.
 */
package com.ixrolix.beehive.common.extension

import android.databinding.ObservableField
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.viewModel.main.GoViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

// Returns the last enabled car on the map, or null if there is none.
fun GoViewModel.recommend(): Car.CarDetail?
{
    // Creating the iterator at size makes it walk the list backwards, so the enabled car nearest
    // the end wins; an empty list skips the loop and returns null.
    val it = currMapCars.listIterator(currMapCars.size)
    while (it.hasPrevious()){
        val car = it.previous()
        if (car.isEnable()==1) {
            return car
        }
    }
    return null
}

/**
 * Returns the entries of cars whose key is not in currMapCarClusters; the contain map serves only
 * as a key set. Example: current keys {1,2} and new keys {2,3} give {3}.
 */
fun getAddedStation(cars: Map<Int, List<Car.CarDetail>>): Map<Int, List<Car.CarDetail>> {
    val addedStantion = HashMap<Int,List<Car.CarDetail>>()
    val contain: HashMap<Int, Int> = HashMap()
    for (mapCarCluster in currMapCarClusters.entries) {
        contain[mapCarCluster.key] = 1
    }
    for (newStation in cars.entries) {
        if(contain[newStation.key] == null){
            addedStantion[newStation.key] =  newStation.value
        }
    }
    return addedStantion
}

/**
 * The opposite of getAddedStation, with values taken from the current snapshot: current keys {1,2}
 * and new keys {2,3} give {1}.
 */
fun getRemovedStation(cars: Map<Int, List<Car.CarDetail>>): Map<Int, List<Car.CarDetail>> {
    val removedStantion = HashMap<Int,List<Car.CarDetail>>()
    val contain: HashMap<Int, Int> = HashMap()
    for (newStation in cars.entries) {
        contain[newStation.key] = 1
    }
    for (mapCarCluster in currMapCarClusters.entries) {
        if(contain[mapCarCluster.key] == null){
            removedStantion[mapCarCluster.key] =  mapCarCluster.value
        }
    }
    return removedStantion
}

/**
 * Compares by carId against currMapCars, so a remote car is added whenever its id is not on the
 * map, and repeated new ids are all added.
 */
fun getAddedCars(remoteCars: List<Car.CarDetail>): List<Car.CarDetail>
{
    val addedCars = ArrayList<Car.CarDetail>()
    val currCars : HashMap<String, Int> = HashMap()
    for (car in currMapCars) {
        currCars[car.carId] = 1
    }
    for (remoteCar in remoteCars) {
        if(currCars[remoteCar.carId] == null){
            addedCars.add(remoteCar)
        }
    }
    return addedCars
}

/**
 * Returns the cars now on the map whose carId does not appear anywhere in remoteCars.
 */
fun getRemovedCars(remoteCars: List<Car.CarDetail>): List<Car.CarDetail>
{
    val removedCars = ArrayList<Car.CarDetail>()
    val contain : HashMap<String, Int> = HashMap()
    for (remoteCar in remoteCars) {
        contain[remoteCar.carId] = 1
    }
    for (currMapCar in currMapCars) {
        if(contain[currMapCar.carId] == null){
            removedCars.add(currMapCar)
        }
    }
    return removedCars
}

/**
 * Both comparisons read currMapCarClusters, so they must run before it is overwritten at the end.
 */
fun addStationMarks(mapView: MapView, cars: Map<Int, List<Car.CarDetail>>){
    val map = mapView.map
    val addedStation = getAddedStation(cars)
    val removedStation = getRemovedStation(cars)
    // Each removed marker is taken off both the map and markers, so the refresh loop below cannot
    // find it again.
    for (rStation in removedStation.entries) {
        val marker = markers["station" + rStation.key]
        if(marker != null){
            marker.remove()
            markers.remove("station"+rStation.key)
        }
    }
    for (aStation in addedStation) {
        // The marker sits at the last car of the station's list, so an empty list there would make
        // last() throw.
        val marker = map.addMarker(MarkerOptions()
                .position(LatLng(aStation.value.last().latitude, aStation.value.last().longitude))
                .icon(getCarClusterIcon(aStation.toPair(),false)))
        marker.`object` = aStation.toPair()
        marker.hideInfoWindow()
        markers["station"+ aStation.key] = marker
    }
    // Every station in cars passes through here, so stations just added above are found in markers
    // and refreshed again with the current icon, position and attached pair.
    for (station in cars) {
        var marker = markers["station" + station.key]
        if (marker == null) {
            marker = map.addMarker(MarkerOptions()
                    .position(LatLng(station.value.last().latitude, station.value.last().longitude))
                    .icon(getCarClusterIcon(station.toPair(),false)))
            marker.`object` = station.toPair()
            marker.hideInfoWindow()
            markers["station" + station.key] = marker
        } else {
            marker.position = LatLng(station.value.last().latitude, station.value.last().longitude)
            marker.setIcon(getCarClusterIcon(station.toPair(),false))
            marker.hideInfoWindow()
            marker.`object` = station.toPair()
            markers["station" + station.key] = marker
        }
    }
    // Saving the snapshot last means the next call compares against what is drawn now.
    currMapCarClusters = cars
}

fun getCarIcon(car: Car.CarDetail): BitmapDescriptor
{
    val context = MApplication.mApplication.curActivity
    val view = ImageView(context)
    // Both icon types use ICON_NORMAL_SIZE, converted from dp to pixels.
    view.layoutParams = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(context, ICON_NORMAL_SIZE), BottomNavigationViewEx.dp2px(context, ICON_NORMAL_SIZE))
    // The pressed branch applies only to the car whose carId equals curCarId. While renting, that
    // car shows the driving icon whoever owns it.
    when(if (car.carId == curCarId) ICONTYPE_PRESS else ICONTYPE_NORMAL){
        ICONTYPE_NORMAL -> {
            view.setImageResource(if(car.isEnable() == 1){
                if(car.isMyCar() == 1) R.mipmap.vehicle_me_enable else R.mipmap.vehicle_normal
            }
            else{
                if(car.isMyCar() == 1) R.mipmap.vehicle_me_disable else R.mipmap.vehicle_disable
            }
            )
        }
        ICONTYPE_PRESS -> {
            view.setImageResource(if(state.get() == GoViewModel.STATE.RENTING) R.mipmap.vehicle_driving else if(car.isMyCar() == 1) R.mipmap.vehicle_me_selected else R.mipmap.vehicle_selected)
        }
    }
    return BitmapDescriptorFactory.fromView(view)
}

fun getCarClusterIcon(cluster: Pair<Int, List<Car.CarDetail>>, icontype: Boolean): BitmapDescriptor
{
    val view = LayoutInflater.from(MApplication.mApplication.curActivity).inflate(R.layout.view_car_station, null) as TextView
    // The badge text is the number of cars in the cluster, for example "3" for a list of three.
    view.text = cluster.second.size.toString()
    // A cluster is drawn as selected only when its key equals curClusterId.
    when(if (cluster.first == curClusterId) ICONTYPE_PRESS else ICONTYPE_NORMAL){
        ICONTYPE_NORMAL -> {
            view.setBackgroundResource(R.mipmap.car_station_normal)
        }
        ICONTYPE_PRESS -> {
            view.setBackgroundResource(R.mipmap.car_station_selected)
        }
    }
    return BitmapDescriptorFactory.fromView(view)
}

const val ICONTYPE_NORMAL = 1
const val ICONTYPE_PRESS = 2

const val ICON_NORMAL_SIZE = 36f
const val ICON_PRESS_SIZE = 43f

const val ZINDEX_ENABLE = 98f
const val ZINDEX_DISABLE = 97f

var curOrderId = 0

var myLatLng : LatLng ?= null

/**
 * Compared with cluster keys in getCarClusterIcon to choose the selected background.
 */
var curClusterId  = -1

/**
 * Compared with carId in getCarIcon to choose the pressed icon.
 */
var curCarId  = ""

/**
 * The last station map that was drawn; both station comparisons read it, and only addStationMarks
 * replaces it.
 */
var currMapCarClusters: Map<Int, List<Car.CarDetail>> = HashMap()

/**
 * The car list that recommend and both car comparisons read.
 */
var currMapCars: List<Car.CarDetail> = ArrayList()

/**
 * Keys are "station" plus the cluster key, for example "station7".
 */
val markers = HashMap<String, Marker>()

/**
 * getCarIcon reads this to pick the driving icon while renting.
 */
var state = ObservableField(GoViewModel.STATE.RELEASE)
