/*
 * Drives the charging map screen. It publishes camera moves through an observable field that bound
 * views watch, and it fetches park-and-charge data and hands the charge piles to the owning
 * fragment.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableField
import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.entity.ParkChargeInfo
import com.ixrolix.beehive.ui.main.fragment.ChargingFragment

class ChargingViewModel(val mActivity: BaseActivity<*>,
                        private val mFragment: ChargingFragment) {
    val mapStatus = ObservableField<AnimateCameraWrapper>()
    var myLocationLatLng: LatLng? = null

    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        // A new wrapper is built on each call, so repeated moves to the same spot still notify
        // observers.
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    fun loadChargeInfo() {
        XApiWithoutTemplate<ParkChargeInfo>(mActivity)
                .setRequest(Api.instance.parkChargeApi.parkChargeInfo())
                .showLoading(false)
                .onSuccess {
                    // Only the charge piles from the response reach the fragment.
                    mFragment.charges(it.chargePiles)
                }.execute()
    }
}
