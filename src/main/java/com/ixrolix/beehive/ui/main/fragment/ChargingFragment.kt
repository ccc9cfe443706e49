/*
 * Shows charging piles as markers on an AMap map around the user's position, and slides up a
 * detail panel for the pile the user taps. ChargingViewModel loads the piles and hands them to
 * charges(), which rebuilds one marker per pile and attaches each pile's data to its marker. A
 * marker tap goes through handleChargeSelected: releaseMark clears the old selection, initCharges
 * fills the panel, and selectParking records the new marker, swaps its icon, zooms in and shows
 * the panel; a tap on the empty map clears the selection. Location fixes arrive in
 * onMyLocationChange, which stores them in the view model and zooms in on the first valid fix. The
 * fragment's lifecycle callbacks are passed on to the MapView.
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
import com.ixrolix.beehive.databinding.FragmentChargingBinding
import com.ixrolix.beehive.entity.ParkChargeInfo
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.ChargingViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import java.util.HashMap

class ChargingFragment : DatabindingFragment<FragmentChargingBinding>(), AMap.OnMyLocationChangeListener{

    /**
     * A single style object, configured once in initLocation and then handed to the map.
     */
    private val myLocationStyle : MyLocationStyle=MyLocationStyle()
    //是否已经按定位蓝点进行过一次放大定位
    private var isFirstLocation: Boolean = false

    /**
     * Assigned in initView, so any use before initView runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mMap :AMap
    private var isStop :Boolean = false

    /**
     * Set in both onCreate and onCreateView so that initView can pass it to the MapView's
     * onCreate.
     */
    private var mSavedInstanceState:Bundle?=null
    private lateinit var mViewModel :ChargingViewModel
    /**
     * The highlighted marker, or null when nothing is selected; handleChargeSelected compares
     * against it to ignore repeat taps on the same marker.
     */
    private var currMarker : Marker?=null

    /**
     * The last selected pile; getIcon matches on its id so that a marker rebuilt by charges()
     * keeps the selected icon.
     */
    var currentChargeInfo : ParkChargeInfo.ChargePilesBean?=null

    //标识
    val chargeMark : HashMap<String,Marker> = hashMapOf()

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The MapView must receive onCreate before its map is read on the next line.
        mViewBinding.map.onCreate(mSavedInstanceState)

        mMap = mViewBinding.map.map

        mMap.uiSettings.isZoomControlsEnabled = false

        mViewModel = ChargingViewModel(activity as MainActivity,this)
        mViewBinding.viewModel = mViewModel

        setHandleMarkerClick()

        // The permission callback reads mViewModel, so this call must come after the view model is
        // created above.
        initPermission()
        initLocation()
        mViewModel.loadChargeInfo()
    }

    //设置充电桩 点击监听事件
    private fun setHandleMarkerClick(){
        mMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener{
            override fun onCameraChangeFinish(p0: CameraPosition) {

            }
            override fun onCameraChange(p0: CameraPosition) {
            }
        })

        mMap.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                handleChargeSelected(marker)
                // Returning true marks the tap as handled by this listener.
                return true
            }
        })

        mMap.setOnMapClickListener(object : AMap.OnMapClickListener{
            override fun onMapClick(lng: LatLng?) {
                // Any tap on the map outside a marker clears the selection and hides the panel.
                releaseMark()
            }
        })
    }

    /**
     * Assumes the marker's object is a ChargePilesBean, as set in charges(); any other marker
     * would throw ClassCastException on the cast.
     */
    fun handleChargeSelected(marker : Marker){
        val bean = marker.`object` as ParkChargeInfo.ChargePilesBean
        // Tapping the marker that is already selected does nothing, so the panel is neither
        // refilled nor animated again.
        if(currMarker!=marker){
            //处理上一个
            releaseMark()

            //处理点击的充电桩
            initCharges(bean)
            selectParking(marker,bean)
        }
    }

    fun initCharges(charge : ParkChargeInfo.ChargePilesBean){
        Glide.with(this).load(charge.imgUrl).centerCrop().into(mViewBinding.ivPic)

        mViewBinding.plate.text = charge.name

        // The cost and quick-charge fields show the same hourly price.
        mViewBinding.cost.text = "￥"+charge.price.amount+"/小时"

        mViewBinding.chargingQuickMoney.text="￥"+charge.price.amount+"/小时"

        mViewBinding.locationText.text=charge.address

        mViewBinding.chargingSlowlyInfo.text="慢充 "+charge.number+"可用"

        // Straight-line distance in metres, grouped and with no decimals; for example, 1234.6 m is
        // shown as 1,235m.
        mViewBinding.distance.text = "距离您"+DecimalFormat("###,###,###")
                .format(AMapUtils.calculateLineDistance(myLatLng,
                        LatLng(charge.location.latitude,charge.location.longitude)))+"m"

        // The listener is replaced on each selection, so navigation always targets the pile shown
        // most recently, starting from the view model's last stored location.
        mViewBinding.naviText.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                Router.build("navigation")
                        .with("startLatLng", mViewModel.myLocationLatLng)
                        .with("endLatLng",LatLng(charge.location.latitude,charge.location.longitude))
                        .go(activity)
            }
        })
    }

    fun parkDetailShow() {
        // Together with parkDetailHide, this guard stops the slide animation from running again
        // while the panel is already in the requested state.
        if(detialViewShowed){
            return
        }
        parkDetailWindows(mViewBinding.viewChargingDetail!!,true)
        detialViewShowed = true
    }

    fun parkDetailHide() {
        if(!detialViewShowed){
            return
        }
        parkDetailWindows(mViewBinding.viewChargingDetail!!,false)
        detialViewShowed = false
    }

    /**
     * Slides the panel by animating its bottom margin over 500 ms. With a height of 300 px and
     * 25dp equal to 50 px, opening runs from -350 to 50 and closing runs back. This relies on
     * layoutParams.height being a fixed pixel height.
     */
    fun parkDetailWindows(view : View,isOpen :Boolean){
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val minHeight = DensityUtil.dip2px(view.context,25f)
        val maxHeight = -params.height - DensityUtil.dip2px(view.context,25f)
        if (isOpen){
            val animator = ValueAnimator.ofInt(maxHeight, minHeight)
            animator.setDuration(500).interpolator = DecelerateInterpolator(2f)
            animator.addUpdateListener {
                val currentAnimatedValue = it.animatedValue as Int
                params.bottomMargin = currentAnimatedValue
                view.layoutParams = params
                // Sent on every animation frame, not just once.
                RxBus.get().send(65542)
            }
            animator.start()
        }else{
            val animator = ValueAnimator.ofInt(minHeight, maxHeight)
            animator.setDuration(500).interpolator = DecelerateInterpolator(2f)
            animator.addUpdateListener {
                val currentAnimatedValue = it.animatedValue as Int
                params.bottomMargin = currentAnimatedValue
                view.layoutParams = params
                RxBus.get().send(65543)
            }
            animator.start()
        }
    }

    //选择充电桩位置
    private fun selectParking(marker: Marker,charge :ParkChargeInfo.ChargePilesBean) {
        currMarker = marker
        currentChargeInfo = charge
        val pos = marker.position
        // Centres the map on the tapped pile at zoom level 14 before the panel opens.
        mViewModel.moveAndZoom(pos,14f)
        marker.setIcon(getSeletedIcon())
        parkDetailShow()
    }

    fun releaseMark() {
        // The safe call makes this a no-op on the icon when nothing is selected; the panel hide is
        // guarded separately.
        currMarker?.setIcon(getNormalIcon())
        currMarker = null
        parkDetailHide()
    }

    //初始化请求权限
    private fun initPermission() {
        // requestEach emits one Permission per requested name. Each one that is granted re-centres
        // the map at zoom 14, but only once a location has already been stored.
        RxPermissions(activity as BaseActivity<*>)
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(RxUtil.io_main())
                .subscribe(object :Consumer<Permission>{
                    override fun accept(t: Permission?) {

                        if(t!!.granted){
                            if(mViewModel.myLocationLatLng!=null){
                                mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude,
                                        mViewModel.myLocationLatLng!!.longitude),14f)
                            }
                        }
                    }
                })
    }

    //获取我的位置标识
    private fun getMyLocationIcon() : BitmapDescriptor{
        val view = ImageView(activity)
        val lp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(activity,30f),
                BottomNavigationViewEx.dp2px(activity,30f))
        view.layoutParams = lp
        view.setImageResource(R.mipmap.my_location)
        return BitmapDescriptorFactory.fromView(view)
    }

    private fun initLocation(){
        myLocationStyle.myLocationType(5)
        // Requests a location update every 5000 ms.
        myLocationStyle.interval(5000)
        myLocationStyle.myLocationIcon(getMyLocationIcon())

        myLocationStyle.strokeColor(0xFF40A1BC.toInt())
        myLocationStyle.radiusFillColor(0x1E40A1BC)
        myLocationStyle.strokeWidth(1f)
        mMap.setMyLocationStyle(myLocationStyle)//设置定位蓝点的Style
        // Location fixes are delivered to onMyLocationChange.
        mMap.setOnMyLocationChangeListener(this)

        //开始定位
        mMap.isMyLocationEnabled = true
    }

    //监听定位改变 回调
    override fun onMyLocationChange(location: Location) {
        // A fix at exactly 0,0 is treated as having no position and is ignored.
        if(location.latitude == 0.0&&location.longitude==0.0){
            return
        }

        mViewModel.myLocationLatLng = LatLng(location.latitude,location.longitude)

        // Only the first valid fix moves the camera, so later fixes do not pull the view away from
        // where the user has panned.
        if (!isFirstLocation) {
            if(mViewModel.myLocationLatLng!=null){
                mViewModel.moveAndZoom(LatLng(mViewModel.myLocationLatLng!!.latitude,
                        mViewModel.myLocationLatLng!!.longitude),14f)
            }
            isFirstLocation = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedTitle = false
        super.onCreate(savedInstanceState)
        mSavedInstanceState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mSavedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_charging
    }

    override fun onDestroy() {
        super.onDestroy()
        // The MapView is destroyed after the base class has finished its own teardown.
        mViewBinding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
        isStop = false

        // Every resume clears any selection and hides the panel if it is open.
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
        // Lets the MapView add its own state to the saved bundle.
        mViewBinding.map.onSaveInstanceState(outState)
    }

    //充电桩位置
    fun charges(charges: List<ParkChargeInfo.ChargePilesBean>) {
        val map = mViewBinding.map.map

        // Removes from the map every marker that the previous call added. The stale entries stay
        // in chargeMark until a pile with the same id overwrites them.
        val iterator = chargeMark.iterator()
        while (iterator.hasNext()){
            iterator.next().value.remove()
        }

        charges.forEach {
            val marker = map.addMarker(
                    MarkerOptions()
                            .position(LatLng(it.location.latitude,it.location.longitude))
                            .icon(getIcon(it))
            )
            // Attaches the pile to its marker so that handleChargeSelected can read it back.
            marker.`object` = it
            marker.hideInfoWindow()
            // If two piles share an id, chargeMark keeps only the later marker.
            chargeMark.put(it.id,marker)
        }
    }

    fun getIcon(charge : ParkChargeInfo.ChargePilesBean) : BitmapDescriptor{
        // Compares ids rather than objects, so a freshly loaded bean for the selected pile still
        // gets the selected icon.
        if(currentChargeInfo!=null&&currentChargeInfo?.id==charge.id){
            return getSeletedIcon()
        }

        return getNormalIcon()
    }

    //充电桩未选中状态图标
    fun getNormalIcon() : BitmapDescriptor {
        // A new 36dp descriptor is built from an ImageView on every call; the selected icon below
        // is built the same way with a different image.
        val view = ImageView(MApplication.getMApplication().curActivity)
        val lp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity,36f),
                BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity,36f))
        view.layoutParams = lp
        view.setImageResource(R.mipmap.ic_charging_normal)
        return BitmapDescriptorFactory.fromView(view)
    }

    //充电桩选中状态图标
    fun getSeletedIcon() : BitmapDescriptor {
        val view = ImageView(MApplication.getMApplication().curActivity)
        val lp = ViewGroup.LayoutParams(BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity,36f),
                BottomNavigationViewEx.dp2px(MApplication.getMApplication().curActivity,36f))
        view.layoutParams = lp
        view.setImageResource(R.mipmap.ic_charging_selected)
        return BitmapDescriptorFactory.fromView(view)
    }

    //是否展示了界面
    private var detialViewShowed = false
}
