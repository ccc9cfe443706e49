/*
 * Shows a map of nearby cars, the user's position and the city's service area, and lets the user
 * pick a car or a cluster of cars to see their details. initView must run first: it creates the
 * map, the GoViewModel and the fence client that the later calls rely on, then loads the fence,
 * asks for location permissions, starts location updates and builds the detail pager. Camera stops
 * and location fixes refetch cars around the camera target. Tapping a marker fills the bottom
 * pager with that marker's cars, and releaseCar restores the marker and clears the selection. The
 * selection lives in currMarker, currCar and currentCluster here and in the shared curCarId,
 * curClusterId and state values.
 */
package com.ixrolix.beehive.ui.main.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.amap.api.fence.GeoFence
import com.amap.api.fence.GeoFenceClient
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polygon
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.fragment.DatabindingFragment
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.dialog.WeekendDialog
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.curClusterId
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.common.extension.getCarIcon
import com.ixrolix.beehive.common.extension.getCarClusterIcon
import com.ixrolix.beehive.databinding.FragmentGoBinding
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.FenceList
import com.ixrolix.beehive.entity.GeoFenceUtil
import com.ixrolix.beehive.requestEntity.FenceRequest
import com.ixrolix.beehive.ui.main.MainActivity
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.util.XLog
import com.ixrolix.beehive.util.rxBus.Subscribe
import com.ixrolix.beehive.util.view.CarDetailsPagerAdapter
import com.ixrolix.beehive.util.view.ShadowTransformer
import com.ixrolix.beehive.viewModel.main.GoViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

@Suppress("PrivatePropertyName")
class GoFragment : DatabindingFragment<FragmentGoBinding>(), AMap.OnMyLocationChangeListener {

    /**
     * A single style object is reused: the camera listener changes its interval and then assigns
     * it to the map again, because only that assignment applies the change.
     */
    private val myLocationStyle = MyLocationStyle()
    var currCar: Car.CarDetail? = null
    /**
     * Non-null only while a cluster marker is selected: first is the id copied into curClusterId,
     * and second holds the cars whose pager page index selects the current car.
     */
    var currentCluster: Pair<Int, List<Car.CarDetail>>? = null

    /**
     * The marker whose icon was switched to the selected look, so releaseCar knows which icon to
     * restore.
     */
    private var currMarker: Marker? = null
    private var mCarDetailAdapter: CarDetailsPagerAdapter? = null
    /**
     * Stays false until the first non-zero fix, which centers the camera once.
     */
    private var isFirstLocation = false
    private lateinit var mViewModel: GoViewModel
    /**
     * Captured in onCreate and onCreateView and handed to map.onCreate in initView.
     */
    private var mSavedInstanceState: Bundle? = null
    private var scalePerPixel: Float = 0f
    private lateinit var mMap: AMap
    /**
     * True between onStop and onResume, which stops location fixes from triggering car fetches.
     */
    private var isStop: Boolean = false
    var fistTime: Long = 0
    lateinit var geoFenceClient: GeoFenceClient
    /**
     * The first fence known to geoFenceClient; polygon is its drawn outline and is null whenever
     * nothing is drawn.
     */
    var geoFence: GeoFence? = null
    var polygon: Polygon? = null




    /**
     * The order matters: the map must exist before the listeners are set, and geoFenceClient must
     * exist before getFenceList, whose success callback adds fences to it.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {

        //初始化地图
        mViewBinding.map.onCreate(mSavedInstanceState)
        mMap = mViewBinding.map.map
        mMap.uiSettings.isZoomControlsEnabled = false
        mViewModel = GoViewModel(activity as MainActivity, this)
        mViewBinding.viewModel = mViewModel
        geoFenceClient = GeoFenceClient(activity)
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN)
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_OUT)
        geoFenceClient.setActivateAction(GeoFenceClient.GEOFENCE_STAYED)
        getFenceList()
        //maker点击监听
        setHandleMarkerClick()
        initPermission()
        initLocation()

        // The pager gets an empty adapter up front so it exists before any marker is tapped.
        initCarDetail()

        mViewModel.initCarFetchProject()


    }

    private fun setHandleMarkerClick() {
        mMap.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChangeFinish(p0: CameraPosition?) {
                // At zoom 10 or below the service area is drawn, at most once while polygon is
                // non-null. If no fence is known yet, the first fence in the client is taken or
                // the list is fetched again, and the outline then appears on a later camera stop.
                if (p0!!.zoom <= 10){
                    if (geoFence!==null){
                        if (polygon==null){
                            polygon = GeoFenceUtil.drawPolygon(geoFence,activity,mMap)
                        }
                    }else{
                        if (geoFenceClient.allGeoFence.size>0){
                            geoFence = geoFenceClient.allGeoFence.first()
                        }else{
                            getFenceList()
                        }

                    }
                    myLocationStyle.interval(10000)
                }else{
                    // Zooming in past 10 removes the outline and nulls it so it can be redrawn
                    // when zooming out again.
                    if (polygon != null) {
                        polygon?.remove()
                        polygon = null
                    }

                    myLocationStyle.interval(5000)
                }
                // While renting, the interval becomes 8000 ms at any zoom and no fetch is made.
                // Example: zoom 12 and not renting gives 5000 ms plus fetchCar; zoom 12 while
                // renting gives 8000 ms and no fetch.
                if (state.get() == GoViewModel.STATE.RENTING) myLocationStyle.interval(8000) else fetchCar()
                mMap.myLocationStyle = myLocationStyle
            }

            override fun onCameraChange(p0: CameraPosition?) {
                scalePerPixel = mViewBinding.map.map.scalePerPixel
            }
        })
        // Returns true so the map treats the click as handled.
        mMap.setOnMarkerClickListener {
            handleCarSelected(it)
            true
        }
        //点击地图关闭车辆详情
        mMap.setOnMapClickListener { releaseCar() }
    }





    /**
     * 点击地图上的车
     * 处理汽车 marker 被选择后的情况
     */
    fun handleCarSelected(marker: Marker) {
        // Markers can be selected only in the RELEASE state.
        if (state.get() != GoViewModel.STATE.RELEASE) return

        //选择簇
        if(marker.`object` is Pair<*, *>){
            (marker.`object` as? Pair<Int, List<Car.CarDetail>>)?.let {
                // Tapping the already-selected marker does nothing; otherwise the previous
                // selection is released first.
                if (currMarker != marker) {
                    releaseCar()
                    selectCluster(marker, it, true)
                    mViewModel.btnText.set("开始用车")
                }
            }
        }

        //选择车
        if (marker.`object` is Car.CarDetail) {
            (marker.`object` as? Car.CarDetail)?.let {
                // Only cars with isEnable == 1 can be selected. For a disabled car that isn't the
                // user's own, a dialog shows disableMsg and offers the call dialog, unless the
                // user is renting.
                if (it.isEnable == 1) {
                    if (currMarker != marker) {
                        releaseCar()
                        selectCar(marker, it, true)
                        mViewModel.btnText.set("开始用车")
                    }
                }else if (state.get() != GoViewModel.STATE.RENTING && it.isMyCar != 1) {
                    WeekendDialog(activity as Context,it.disableMsg).setOnClick{ activity?.let { it.showCallDialog() } }.show()
                }
            }
        }

    }

    /**
     * 选择簇
     */
    private fun selectCluster(marker: Marker, cluster: Pair<Int, List<Car.CarDetail>>, isNeedOpenCarDetail: Boolean) {
        // The cluster's first car becomes the current car, the pager shows every car in the
        // cluster, and the marker switches to the selected cluster icon.
        currMarker = marker

        val latLng = marker.position
        mViewModel.moveAndZoom(latLng, 16F)
        currCar = cluster.second[0]
        curCarId = cluster.second[0].carId
        curClusterId = cluster.first

        currentCluster = cluster

        marker.setIcon(getCarClusterIcon(cluster, true))

        updateCarDetail(cluster.second)

        mViewModel.setOpen(true)
    }

    /**
     * 选择车
     */
    private fun selectCar(marker: Marker, car: Car.CarDetail, isNeedOpenCarDetail: Boolean) {
        // currentCluster is left as releaseCar set it, null, so a later release restores a
        // single-car icon.
        currMarker = marker

        val latLng = marker.position
        mViewModel.moveAndZoom(latLng, 16F)
        currCar = car
        curCarId = car.carId

        marker.setIcon(getCarIcon(car))

        updateCarDetail(arrayListOf(car))

        mViewModel.setOpen(true)
    }


    //车辆详情（底部卡片）部分
    private fun initCarDetail() {
        val adapter = CarDetailsPagerAdapter(activity as Activity, ArrayList())
        val carDetailsShadowTransformer = ShadowTransformer(mViewBinding.carDetailList, adapter)

        mViewBinding.carDetailList.adapter = adapter
        mViewBinding.carDetailList.setPageTransformer(false, carDetailsShadowTransformer)
        mViewBinding.carDetailList.pageMargin = resources.getDimensionPixelSize(R.dimen.page_margin)
        // Keeps up to three pages on each side of the current page alive.
        mViewBinding.carDetailList.offscreenPageLimit = 3
        mViewBinding.carDetailList.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Swiping the pager changes which car is current.
                updateCurrentCar(position)
            }

        })
    }

    private fun updateCarDetail(mData: List<Car.CarDetail>) {
        if (mCarDetailAdapter != null) mCarDetailAdapter = null
        // Each selection builds a new adapter over just that marker's cars and replaces the
        // pager's contents.
        mCarDetailAdapter = CarDetailsPagerAdapter(activity as Activity, mData)
        mViewBinding.carDetailList.adapter = mCarDetailAdapter
    }

    private fun updateCurrentCar(position: Int) {
        // With no cluster selected, currCar becomes null and curCarId becomes "".
        currCar = currentCluster?.second?.get(position)
        curCarId = currentCluster?.second?.get(position)?.carId ?: ""
    }

    /**
     * 选择
     */
    fun goCarDetail(car: Car.CarDetail) {
        // Finds the car's page in the cluster by carId. Example: cars [A, B, C] with car B gives
        // page 1; a car not in the cluster gives -1 and nothing moves; with no cluster, index is
        // null and the pager goes to page 0.
        val index = currentCluster?.second?.indexOfFirst { it.carId == car.carId }
        if (index == -1) return
        mViewBinding.carDetailList.currentItem = index ?: 0
    }


    private fun commit() {
        // Forcing RELEASE first lets the state check in releaseCar pass.
        state.set(GoViewModel.STATE.RELEASE)
        releaseCar()
    }

    /**
     * Also subscribed on the event bus under the code in the annotation, so other components can
     * close the selection.
     */
    @Subscribe(code = 65544)
    fun releaseCar(){
        if (state.get() == GoViewModel.STATE.RELEASE) {
            if (currMarker != null && currCar != null) {
                //关闭车详情，不选中任何车辆
                curCarId = ""
                curClusterId = -1
                // Whether currentCluster is set decides between the single-car icon and the
                // unselected cluster icon.
                if(currentCluster == null) currMarker?.setIcon(getCarIcon(currCar!!))
                else currMarker?.setIcon(getCarClusterIcon(currentCluster!!, false))
                currentCluster = null
                currCar = null
                currMarker = null
            }
            mViewModel.currentControllerId = ""
            mViewModel.btnText.set("立即用车")

            mViewModel.setOpen(false)
            // controlViewModel may be unbound, so these calls are skipped when it is null.
            mViewBinding.controlViewModel?.backCommand()
            mViewBinding.controlViewModel?.closeConnection()

            //释放车辆后重新获取车辆信息
            fetchCar()
        }
    }

    /**
     * Does the same cleanup as releaseCar but leaves marker icons alone and doesn't refetch;
     * onDestroy calls it while the map is being destroyed.
     */
    private fun resetData() {
        if (state.get() == GoViewModel.STATE.RELEASE) {
            mViewModel.currentControllerId = ""
            mViewModel.btnText.set("立即用车")
            mViewModel.setOpen(false)
            mViewBinding.controlViewModel?.backCommand()
            mViewBinding.controlViewModel?.closeConnection()

            if (currMarker != null && currCar != null) {
                //关闭车详情，不选中任何车辆
                curCarId = ""
                curClusterId = -1
                currentCluster = null
                currCar = null
                currMarker = null
            }
        }
    }


    //定位部分
    private fun initPermission() {
        // requestEach emits one result per requested permission, and each granted one schedules a
        // move to the user's location.
        RxPermissions(activity as BaseActivity<*>)
                .requestEach(
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE,
                        Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION)
                .compose(RxUtil.io_main())
                .subscribe(Consumer<Permission> {
                    if (it.granted) moveMyLocation()
                })
    }

    private fun getMyLocationIcon(): BitmapDescriptor {
        var view = ImageView(activity)
        // The icon is a 30 dp square view rendered into a bitmap descriptor.
        val dp30 = BottomNavigationViewEx.dp2px(activity, 30f)
        view.layoutParams = ViewGroup.LayoutParams(dp30, dp30)
        view.setImageResource(R.mipmap.my_location)
        return BitmapDescriptorFactory.fromView(view)
    }

    private fun initLocation() {
        myLocationStyle.myLocationType(5)
        myLocationStyle.interval(5000)
        myLocationStyle.myLocationIcon(getMyLocationIcon())
        myLocationStyle.strokeColor(0xff40a1bc.toInt())
        myLocationStyle.radiusFillColor(0x1e40a1bc)
        myLocationStyle.strokeWidth(1f)
        mMap.setMyLocationStyle(myLocationStyle)
        // The listener is registered before location is enabled.
        mMap.setOnMyLocationChangeListener(this)
        mMap.isMyLocationEnabled = true
    }

    override fun onMyLocationChange(location: Location) {
        // A fix at exactly (0, 0) is treated as no fix and ignored.
        if (location.latitude == 0.toDouble() && location.longitude == 0.toDouble()) return
        mViewModel.myLocationLatLng = LatLng(location.latitude, location.longitude)
        // Cars are fetched only while this fragment's activity is the app's current activity and
        // the fragment isn't stopped.
        if (MApplication.mApplication.curActivity == activity && !isStop) fetchCar()

        myLatLng = LatLng(location.latitude, location.longitude)
        // Only the first fix moves the camera, at zoom 16; later fixes leave the user's panning
        // alone.
        if (!isFirstLocation) {
            myLatLng?.run { mViewModel.moveAndZoom(LatLng(latitude, longitude), 16f) }
            isFirstLocation = true
        }
    }

    /**
     * 定位之后移动到 我的位置
     */
    fun moveMyLocation() {
        // Moves after a one-second delay; if myLatLng is still null then, nothing moves.
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe { myLatLng?.run { mViewModel.moveAndZoom(LatLng(latitude, longitude), 16f) } }
    }



    fun fetchCar(){
        val screenRadius = DensityUtil.getScreenR(activity)
        // The map's meters per pixel times the screen radius from DensityUtil gives the search
        // range, sent as a string with the camera target. Example: 2.5 × 1000 gives "2500.0".
        val scope = (mMap.scalePerPixel * screenRadius).toString()
        mViewModel.fetchCarInfo(scope to mMap.cameraPosition.target)
    }

    /**
     * 生命周期 开始
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        isNeedTitle = false
        super.onCreate(savedInstanceState)
        this.mSavedInstanceState = savedInstanceState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.mSavedInstanceState = savedInstanceState
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The selection is cleared before the map view is destroyed.
        resetData()
        mViewBinding.map.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The map view needs the fragment's lifecycle forwarded to it, as in onPause, onDestroy
        // and onSaveInstanceState.
        mViewBinding.map.onResume()
        mViewModel.getAuthInfo()
        mViewModel.checkOrderStatus()
        isStop = false
        // Returning in WAIT_COMMENT puts the state back to RELEASE and clears any selection.
        if (state.get() == GoViewModel.STATE.WAIT_COMMENT) {
            commit()
        }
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
     * 生命周期 结束
     */

    /**
     * 获取城市服务范围
     */
    private fun getFenceList() {
        // Uses the cached city code, or a default when none is cached. Only the first fence
        // returned is added to the client, and failures are just logged.
        XApiWithoutTemplate<FenceList>(activity as MainActivity)
                .setRequest(Api.instance.service.getFence(FenceRequest(Cache.get(activity).getAsString("city_code", "028"))))
                .onSuccess {
                    if (it.isSuccess) {
                        if (it.fences.isNotEmpty()){
                            geoFenceClient.addGeoFence(GeoFenceUtil.getDPoints(it.fences.getOrNull(0)?.fencePoints),it.fences.getOrNull(0)?.fenId)
                            if (geoFenceClient.allGeoFence.size>0){
                                geoFence = geoFenceClient.allGeoFence.first()
                            }
                        }

                    } else XLog.e(it.errMsg)
                }.execute()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_go
    }



}
