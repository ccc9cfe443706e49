/*
 * Drives the parking map screen. Camera moves are published through an observable field watched by
 * bound views, and the park-and-charge request hands only the parks list to the owning fragment.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableField
import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.entity.ParkChargeInfo
import com.ixrolix.beehive.ui.main.fragment.ParkingFragment

class ParkingViewModel(val mActivity: BaseActivity<*>,
                       private val mFragment: ParkingFragment) {
    val mapStatus = ObservableField<AnimateCameraWrapper>()
    var myLocationLatLng: LatLng? = null

    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        // Zero is passed for the last two wrapper arguments, and a fresh wrapper per call makes
        // every move notify observers.
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    fun loadParkInfo() {
        XApiWithoutTemplate<ParkChargeInfo>(mActivity)
                .setRequest(Api.instance.parkChargeApi.parkChargeInfo())
                .showLoading(false)
                .onSuccess {
                    mFragment.parks(it.parks)
                }.execute()
    }
}
