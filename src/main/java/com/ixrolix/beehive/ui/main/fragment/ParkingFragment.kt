/*
 * Shows parking lots as markers on an AMap map, lets the user pick one, and slides a panel with
 * that lot's details up from the bottom. initView sets up the map, view model, listeners and
 * location, then asks the view model to load lots; the result comes back through parks, which
 * rebuilds the markers and stores each lot on its marker. Tapping a marker runs
 * handleParkingSelected, which resets the old selection, fills the panel, swaps the icon and
 * animates the panel in. Tapping empty map or resuming the fragment undoes this through
 * releaseMark. Location fixes are stored in the view model's myLocationLatLng, and the first fix
 * centres the camera.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.databinding.FragmentParkingBinding
import com.ixrolix.beehive.entity.ParkChargeInfo
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.ParkingViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.functions.Consumer

import java.text.DecimalFormat
import java.util.HashMap

/**
 * Implements the location listener so the map reports each fix to onMyLocationChange.
 */
class ParkingFragment : DatabindingFragment<FragmentParkingBinding>(), AMap.OnMyLocationChangeListener {
    /**
     * Assigned in initView; reading it before then throws, since it is lateinit.
     */
    private lateinit var mMap: AMap
    private lateinit var mViewModel: ParkingViewModel

    private val myLocationStyle = MyLocationStyle()
    //用来判断第一次定位，第一次定位需要移动地图位置/设置缩放比例
    private var isFirstLocation: Boolean = false
    //当前选择的停车场
    var currentParkings: ParkChargeInfo.ParksBean? = null
    //当前的marker
    private var currMarker: Marker? = null
    //当前悬浮窗口状态
    private var detialViewShowed: Boolean = false//已经显示
    private var isStop: Boolean = false//是否已停止

    override fun getLayoutId(): Int {
        return R.layout.fragment_parking
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Passes on the bundle kept by onCreate/onCreateView; the MapView gets onCreate before its
        // map is read on the next line.
        mViewBinding.map.onCreate(mSavedInstanceState)
        mMap = mViewBinding.map.map
        mMap.uiSettings.apply {
            isZoomControlsEnabled = false
        }
        // The cast throws ClassCastException if the host activity is not a MainActivity.
        mViewModel = ParkingViewModel(activity as MainActivity, this)
        mViewBinding.viewModel = mViewModel

        // Each of these steps uses mMap, so they must follow its assignment above.
        setHandleMarkerClick()
        initPermission()
        initLocation()
        mViewModel.loadParkInfo()
    }

    //设置 点击mark marker点击事件
    private fun setHandleMarkerClick() {
        mMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
            }

            override fun onCameraChange(cameraPosition: CameraPosition) {
            }
        })

        mMap.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            // Returning true marks the click as handled, so the map skips its own default marker
            // behaviour.
            override fun onMarkerClick(marker: Marker): Boolean {
                handleParkingSelected(marker)
                return true
            }
        })
        mMap.setOnMapClickListener(object : AMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
                releaseMark()
            }
        })
    }

    /**
     * mark被点击
     */
    fun handleParkingSelected(marker: Marker) {
        // Relies on parks having stored a ParksBean on every marker; a marker whose object is null
        // or of another type makes this cast throw.
        val parkings = marker.`object` as ParkChargeInfo.ParksBean
        // Tapping the marker that is already selected does nothing, so the panel is not rebuilt or
        // animated again.
        if (currMarker != marker) {
            // The old marker is reset and the panel hidden before the new lot is filled in and
            // shown.
            releaseMark()
            initParkDetail(parkings)
            selectParking(marker, parkings)
        }
    }

    /**
     * 初始化停车场详情
     */
    fun initParkDetail(park: ParkChargeInfo.ParksBean) {
        Glide.with(this).load(park.imgUrl)
                .centerCrop()
                .into(mViewBinding.ivPic)

        mViewBinding.plate.text = park.name
        // Any type other than 1 is shown as an hourly price, e.g. type 2 with amount 5 gives
        // "￥5/小时".
        if (park.price.type == 1) {//按次收费
            mViewBinding.free.text = "￥${park.price.amount}/次"
        } else {
            mViewBinding.free.text = "￥${park.price.amount}/小时"
        }

        mViewBinding.locationText.text = park.address
        // Straight-line metres from myLatLng to the lot, grouped with no decimals; for example
        // 1234.6 is shown as "1,235".
        mViewBinding.distance.text = "距离您" + DecimalFormat("###,###,###")
                .format(AMapUtils.calculateLineDistance(myLatLng, LatLng(park.location.latitude, park.location.longitude))) + "m"
        mViewBinding.parkingType.text = "总车位数 ${park.number}"
        // Set again on every selection so the click uses this lot. The start point is the view
        // model's location, which stays null until the first non-zero fix.
        mViewBinding.naviText.setOnClickListener {
            Router.build("navigation")
                    .with("startLatLng", mViewModel.myLocationLatLng)
                    .with("endLatLng", LatLng(park.location.latitude, park.location.longitude))
                    .go(activity)
        }
    }

    //显示详情
    fun parkDetailShow() {
        // The flag keeps repeated show or hide calls from replaying the slide animation.
        if (detialViewShowed)
            return
        parkDetailWindows(mViewBinding.viewParkDetail!!, true)
        detialViewShowed = true
    }

    //隐藏详情
    fun parkDetailHide() {
        if (!detialViewShowed)
            return
        parkDetailWindows(mViewBinding.viewParkDetail!!, false)
        detialViewShowed = false
    }

    //通过动画显示和隐藏
    fun parkDetailWindows(view: View, isOpen: Boolean) {
        // Changes the view's own MarginLayoutParams and assigns them back on each frame so the
        // layout updates.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        //底部显示高度
        val showMargin: Int = DensityUtil.dip2px(view.context, 25f)
        //隐藏高度
        val hiddenMargin: Int = -params.height - DensityUtil.dip2px(view.context, 25f)
        if (isOpen) {
            val animator = ValueAnimator.ofInt(hiddenMargin, showMargin)
            animator.duration = 500L
            animator.interpolator = DecelerateInterpolator(2f)
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                params.bottomMargin = value
                view.layoutParams = params
                //通知详情窗口正在显示
                RxBus.get().send(65542)
            }
            animator.start()
        } else {
            val animator = ValueAnimator.ofInt(showMargin, hiddenMargin)
            animator.duration = 500L
            animator.interpolator = DecelerateInterpolator(2f)
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                params.bottomMargin = value
                view.layoutParams = params
                //通知详情窗口正在隐藏
                RxBus.get().send(65543)
            }
            animator.start()
        }

    }


    /**
     * Stores the selection, zooms the camera to the marker at level 14, highlights it and shows
     * the panel.
     */
    private fun selectParking(marker: Marker, parkings: ParkChargeInfo.ParksBean) {
        currMarker = marker
        currentParkings = marker.`object` as ParkChargeInfo.ParksBean
        mViewModel.moveAndZoom(marker.position, 14f)
        marker.setIcon(getSeletedIcon())
        parkDetailShow()
    }

    /**
     * 释放marker，选择不同的marker 让之前marker变普通，
     * 点击空白处 隐藏详情界面
     */
    fun releaseMark() {
        // With no selection this only hides the panel, which does nothing if it is already hidden.
        currMarker?.setIcon(getNormalIcon())
        currMarker = null
        parkDetailHide()
    }

    private fun initPermission() {
        // requestEach emits once for each permission, so every granted one can recentre the camera
        // on a known location.
        RxPermissions(activity as BaseActivity<*>).requestEach(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION
        )
                .compose(RxUtil.io_main())
                .subscribe(object : Consumer<Permission> {
                    override fun accept(permission: Permission) {
                        if (permission.granted) {
                            if (mViewModel.myLocationLatLng != null)
                                mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude, mViewModel.myLocationLatLng!!.longitude), 14f)
                        }
                    }
                })
    }

    /**
     * 自定义我的位置图标
     */
    private fun getMyLocationIcon(): BitmapDescriptor {
        // Renders a 30dp ImageView into a bitmap through fromView.
        val ivMyLocation = ImageView(activity)
        val layoutParams = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(activity, 30f), BottomNavigationViewEx.dp2px(activity, 30f))
        ivMyLocation.layoutParams = layoutParams
        ivMyLocation.setImageResource(R.mipmap.my_location)
        return BitmapDescriptorFactory.fromView(ivMyLocation)
    }


    private fun initLocation() {
        myLocationStyle.myLocationType(5)//定位显示样式
        myLocationStyle.interval(5000)//定位间隔
        myLocationStyle.myLocationIcon(getMyLocationIcon())//我的位置图标
        // The ARGB literal 0xFF40A1BC is too large for an Int, so it needs toInt. The fill
        // 0x1E40A1BC fits as it is and uses the same RGB with alpha 0x1E.
        myLocationStyle.strokeColor(0xFF40A1BC.toInt())//边框颜色
        myLocationStyle.radiusFillColor(0x1E40A1BC)//背景颜色
        myLocationStyle.strokeWidth(1.0f)//边框宽度
        mMap.setMyLocationStyle(myLocationStyle)

        // The listener is registered before location is turned on, so the first fix is not missed.
        mMap.setOnMyLocationChangeListener(this@ParkingFragment)
        mMap.isMyLocationEnabled = true
    }


    override fun onMyLocationChange(location: Location) {
        // A fix of exactly 0,0 is treated as no position and ignored.
        if (location.latitude == 0.0 && location.longitude == 0.0)
            return
        mViewModel.myLocationLatLng = LatLng(location.latitude, location.longitude)
        // Only the first valid fix moves the camera; later fixes just update the stored location.
        if (!isFirstLocation) {
            if (mViewModel.myLocationLatLng != null)
                mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude, mViewModel.myLocationLatLng!!.longitude), 14f)
            isFirstLocation = true
        }

    }

    /**
     * Kept for initView; onCreateView overwrites it with its own bundle argument.
     */
    private var mSavedInstanceState: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedTitle = false
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mSavedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
        isStop = false
        // Every resume clears the marker selection and hides the panel.
        releaseMark()
    }

    override fun onStop() {
        super.onStop()
        isStop = true
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.map.onSaveInstanceState(outState)
    }

    /**
     * Keyed by park id; a repeated id replaces the entry, so only the last marker for that id
     * stays tracked for removal.
     */
    val parksMark = HashMap<String, Marker>()
    /**
     * 加载车位信息
     */
    fun parks(parks: List<ParkChargeInfo.ParksBean>) {
        mViewBinding.map.map.apply {
            // Removes the previous markers from the map. Entries stay in the map until a lot with
            // the same id overwrites them.
            for ((_, value) in parksMark) {
                value.remove()
            }
            //缺少清空元素
            //标识每个停车场mark
            parks.forEach {
                // getIcon keeps the currently selected lot highlighted after the markers are
                // rebuilt.
                val marker = addMarker(
                        MarkerOptions().position(LatLng(it.location.latitude, it.location.longitude))
                                .icon(getIcon(it))
                )
                marker.`object` = it
                marker.hideInfoWindow()
                parksMark[it.id] = marker
            }
        }
    }

    fun getIcon(parkings: ParkChargeInfo.ParksBean): BitmapDescriptor {
        if (currentParkings != null) {
            // For example, with currentParkings id "A" and lots A and B, A gets the selected icon
            // and B the normal one.
            return if (currentParkings?.id == parkings.id)
                getSeletedIcon()
            else
                getNormalIcon()
        } else {
            return getNormalIcon()
        }
    }

    /**
     * 普通Marker图标
     */
    fun getNormalIcon(): BitmapDescriptor {
        // Uses the application's current activity as the context and renders a 36dp view with
        // fromView.
        val mView = ImageView(MApplication.mApplication.curActivity)
        val layoutParams = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(MApplication.mApplication.curActivity, 36f), BottomNavigationViewEx.dp2px(MApplication.mApplication.curActivity, 36f))
        mView.layoutParams = layoutParams
        mView.setImageResource(R.mipmap.ic_park_normal)
        return BitmapDescriptorFactory.fromView(mView)
    }

    /**
     * 选中Marker图标
     */
    fun getSeletedIcon(): BitmapDescriptor {
        val mView = ImageView(MApplication.mApplication.curActivity)
        val layoutParams = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(MApplication.mApplication.curActivity, 36f), BottomNavigationViewEx.dp2px(MApplication.mApplication.curActivity, 36f))
        mView.layoutParams = layoutParams
        mView.setImageResource(R.mipmap.ic_park_selected)
        return BitmapDescriptorFactory.fromView(mView)
    }
}
