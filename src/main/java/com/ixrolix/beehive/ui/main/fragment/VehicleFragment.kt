/*
 * Shows a map-based vehicle view whose data and map movements come from a VehicleViewModel created
 * in initView. The fragment forwards its own lifecycle calls (onActivityCreated, onResume, onPause
 * and onDestroy) to the MapView. Touches on the map stop the enclosing scroller from intercepting
 * the gesture until the finger lifts. The hasInit flag gates refreshNextUseTime, so calls that
 * arrive before initView, from onResume or from FissionFragment, do nothing.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.app.Activity
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.databinding.FragmentVehicelBinding
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.VehicleViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

class VehicleFragment : DatabindingFragment<FragmentVehicelBinding>() {

    private var bundle: Bundle? = null
    /**
     * This becomes true only after the view model is attached, and it is never reset.
     */
    private var hasInit: Boolean = false

    override fun initView() {
        mViewBinding.viewModel = VehicleViewModel(activity as Activity, this)
        hasInit = true
        val uiSettings = mViewBinding.map.map.uiSettings
        if (uiSettings != null) {
            uiSettings.isZoomControlsEnabled = false
        }
        // On DOWN and MOVE the scroller is told not to intercept, so map drags are not taken as
        // scrolls; UP gives control back.
        mViewBinding.map.map.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_DOWN -> {
                    mViewBinding.scroller.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    mViewBinding.scroller.requestDisallowInterceptTouchEvent(false)
                }
            }
        }

        refresh()
    }

    fun refresh() {
        mViewBinding.viewModel?.initData()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedTitle = false
        super.onCreate(savedInstanceState)
        // This is undone in onDestroy with unRegister.
        RxBus.get().register(this)
        bundle = savedInstanceState
        //构造
        iconView = ImageView(activity)
        iconView.layoutParams = ViewGroup.LayoutParams(
            BottomNavigationViewEx.dp2px(activity, 36f),
            BottomNavigationViewEx.dp2px(activity, 36f)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unRegister(this)
        mViewBinding.map.onDestroy()
    }


    private lateinit var iconView: ImageView

    /**
     * Clears all existing markers from the map, adds one marker at the station, and moves the
     * camera there at zoom level 20.
     */
    fun addStation(station: LatLng) {

        iconView.setImageResource(R.mipmap.pickup_location)

        mViewBinding.map.map.clear()
        mViewBinding.map.map.clear()
        mViewBinding.map.map.addMarker(
            MarkerOptions().position(station).icon(BitmapDescriptorFactory.fromView(iconView))
        )
        mViewBinding.viewModel?.moveAndZoom(station, 20f)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The MapView receives the saved state here, before the onResume and onPause calls that
        // follow.
        mViewBinding.map.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
        refreshNextUseTime()
    }

    /**
     * This is a no-op until initView has set hasInit, because until then there is no view model to
     * ask.
     */
    fun refreshNextUseTime() {
        if (hasInit) {
            mViewBinding.viewModel?.getNextUseTime()
        }
    }


    override fun getLayoutId() = R.layout.fragment_vehicel
}
