/*
 * Shows a full-screen walking navigation screen opened through the "navigation" route. initView
 * first injects the start and end points, then takes the navigation instance and registers the
 * activity as both engine listener and view listener. The engine then drives the flow: init
 * success computes a walk route, and a computed route starts guidance. The activity passes its own
 * lifecycle calls on to the navigation view, and both the view's back button and an init failure
 * call exit. Most other engine callbacks are left empty.
 */
package com.ixrolix.beehive.ui

import android.os.Bundle
import com.amap.api.maps.model.LatLng
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviListener
import com.amap.api.navi.AMapNaviViewListener
import com.amap.api.navi.model.AMapLaneInfo
import com.amap.api.navi.model.AMapModelCross
import com.amap.api.navi.model.AMapNaviCameraInfo
import com.amap.api.navi.model.AMapNaviCross
import com.amap.api.navi.model.AMapNaviInfo
import com.amap.api.navi.model.AMapNaviLocation
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo
import com.amap.api.navi.model.AMapServiceAreaInfo
import com.amap.api.navi.model.AimLessModeCongestionInfo
import com.amap.api.navi.model.AimLessModeStat
import com.amap.api.navi.model.NaviInfo
import com.amap.api.navi.model.NaviLatLng
import com.autonavi.tbt.TrafficFacilityInfo
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityNavigationBinding

@Route("navigation")
class NavigationActivity : BaseActivity<ActivityNavigationBinding>(), AMapNaviListener,
    AMapNaviViewListener {

    /**
     * Null when the caller had no location fix yet; the walk then starts from the current position.
     */
    @InjectParam
    var startLatLng: LatLng? = null

    /**
     * Has no default, so reading it before Router.injectParams has set it throws
     * UninitializedPropertyAccessException.
     */
    @InjectParam
    lateinit var endLatLng: LatLng

    /**
     * Set in initView and then used by the route callbacks and by onDestroy.
     */
    private lateinit var mAMapNavi: AMapNavi

    override fun getLayoutId(): Int {
        return R.layout.activity_navigation
    }

    override fun initView() {
        // Injection comes before the listener is registered, so both points are set before any
        // engine callback can read them.
        Router.injectParams(this)
        // Passing the application context rather than the activity keeps the long-lived instance
        // from holding a reference to this screen.
        mAMapNavi = AMapNavi.getInstance(applicationContext)
        mAMapNavi.addAMapNaviListener(this)
        mViewBinding.navigation.setAMapNaviViewListener(this)
    }

    /**
     * Runs as the engine's init callback, so the injected end point must already be set by now.
     */
    override fun onInitNaviSuccess() {
        with(mAMapNavi) {
            val start = startLatLng
            // The single-argument form gives only the destination, so the route starts from the
            // device's current position.
            if (start == null) calculateWalkRoute(NaviLatLng(endLatLng.latitude, endLatLng.longitude))
            else calculateWalkRoute(
                NaviLatLng(start.latitude, start.longitude),
                NaviLatLng(endLatLng.latitude, endLatLng.longitude)
            )
        }
    }

    /**
     * exit is passed to showError as its callback rather than called directly here.
     */
    override fun onInitNaviFailure() {
        showError("初始化导航失败") {
            exit()
        }
    }

    /**
     * The route ids are not read, and guidance starts as soon as any route calculation succeeds.
     */
    override fun onCalculateRouteSuccess(routeIds: IntArray?) {
        // 1: real (GPS) navigation
        mAMapNavi.startNavi(1)
    }

    override fun OnUpdateTrafficFacility(p0: AMapNaviTrafficFacilityInfo?) {

    }

    override fun OnUpdateTrafficFacility(p0: Array<out AMapNaviTrafficFacilityInfo>?) {

    }

    override fun OnUpdateTrafficFacility(p0: TrafficFacilityInfo?) {

    }

    override fun hideCross() {

    }

    override fun hideLaneInfo() {

    }

    override fun hideModeCross() {

    }

    override fun notifyParallelRoad(p0: Int) {

    }

    override fun onArriveDestination() {

    }

    override fun onArrivedWayPoint(p0: Int) {

    }

    override fun onCalculateRouteFailure(p0: Int) {

    }

    override fun onEndEmulatorNavi() {

    }

    override fun onGetNavigationText(p0: Int, p1: String?) {

    }

    override fun onGetNavigationText(p0: String?) {

    }

    override fun onGpsOpenStatus(p0: Boolean) {

    }

    override fun onLocationChange(p0: AMapNaviLocation?) {

    }

    override fun onNaviCancel() {

    }

    override fun onNaviInfoUpdate(p0: NaviInfo?) {

    }

    override fun onNaviInfoUpdated(p0: AMapNaviInfo?) {

    }

    override fun onNaviMapMode(p0: Int) {

    }

    override fun onNaviSetting() {

    }

    override fun onNaviTurnClick() {

    }

    override fun onNextRoadClick() {

    }

    override fun onPlayRing(p0: Int) {

    }

    override fun onReCalculateRouteForTrafficJam() {

    }

    override fun onReCalculateRouteForYaw() {

    }

    override fun onScanViewButtonClick() {

    }

    override fun onServiceAreaUpdate(p0: Array<out AMapServiceAreaInfo>?) {

    }

    override fun onStartNavi(p0: Int) {

    }

    override fun onTrafficStatusUpdate() {

    }

    override fun showCross(p0: AMapNaviCross?) {

    }

    override fun showLaneInfo(
        p0: Array<out AMapLaneInfo>?,
        p1: ByteArray?,
        p2: ByteArray?
    ) {

    }

    override fun showModeCross(p0: AMapModelCross?) {

    }

    override fun updateAimlessModeCongestionInfo(p0: AimLessModeCongestionInfo?) {

    }

    override fun updateAimlessModeStatistics(p0: AimLessModeStat?) {

    }

    override fun updateCameraInfo(p0: Array<out AMapNaviCameraInfo>?) {

    }

    override fun onLockMap(p0: Boolean) {

    }

    /**
     * Returning true reports the back click as handled here after exit is called.
     */
    override fun onNaviBackClick(): Boolean {
        exit()
        return true
    }

    override fun onNaviViewLoaded() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate, so they are already in place while the base
        // class builds the screen.
        isFullScreen = true
        isNeedTitle = false
        super.onCreate(savedInstanceState)
        // Comes after super.onCreate, since it uses mViewBinding, and the navigation view needs
        // the saved state on creation.
        mViewBinding.navigation.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The navigation view resumes after the activity itself.
        mViewBinding.navigation.onResume()
    }

    override fun onPause() {
        super.onPause()
        // The navigation view is paused together with the activity, while the engine itself keeps
        // running.
        mViewBinding.navigation.onPause()
    }

    /**
     * Guidance goes on while the screen is hidden; it ends here with the view, and the shared
     * navigation instance is released last.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.navigation.onDestroy()
        mAMapNavi.stopNavi()
        // Stopping guidance first means destroy releases an instance that is no longer navigating.
        mAMapNavi.destroy()
    }

}
