/*
 * Runs the app's main screen: a four-page pager whose tabs sit in the title bar, a user-centre
 * drawer, periodic location fixes, a config and minimum-version check, a promotion dialog and a
 * user-info refresh. initView starts everything: initConfig, view models, initFragment, then the
 * location client, then initPromotions. Each usable fix stores "city_code" in Cache, and the
 * config and promotion requests read it back, falling back to "028" when none is cached. Lifecycle
 * callbacks drive the location client: onResume restarts it and refreshes the user, onStop stops
 * it and onDestroy releases it.
 */
package com.ixrolix.beehive.ui.main

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import cn.jpush.android.api.JPushInterface

import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.base.application.MApplication
import com.ixrolix.beehive.base.view.XPageChangeListener
import com.ixrolix.beehive.common.dialog.PromotionDialog
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.databinding.ActivityMainBinding
import com.ixrolix.beehive.databinding.MainTabhostBinding
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.entity.TipsPromotion
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.requestEntity.LoginConfigRequest
import com.ixrolix.beehive.requestEntity.NotLoginConfigRequest
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.requestEntity.SaveBehaviorRequest
import com.ixrolix.beehive.ui.main.fragment.ChargingFragment
import com.ixrolix.beehive.ui.main.fragment.FissionFragment
import com.ixrolix.beehive.ui.main.fragment.GoFragment
import com.ixrolix.beehive.ui.main.fragment.ParkingFragment
import com.ixrolix.beehive.util.AppUtils
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DensityUtil
import com.ixrolix.beehive.util.PromotionsUtil
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.MainMenuViewModel
import com.ixrolix.beehive.viewModel.main.MainViewModel
import com.jakewharton.rxbinding2.view.RxView
import com.trello.rxlifecycle2.components.support.RxFragment

/**
 * @ description :  首页  进行最基本的数据获取与ui初始化
 **/
@Route("main")
class MainActivity : BaseActivity<ActivityMainBinding>(), AMapLocationListener
{
    private val mGoFragment = GoFragment()
    private val mFissionFragment = FissionFragment()
    private val mParkingFragment = ParkingFragment()
    private val mChargingFragment = ChargingFragment()
    // The 2 is only an initial capacity, since initFragment adds four pages; the list order is the
    // pager order, and the tab click handlers rely on it through indexes 0 to 3.
    private val fragments = ArrayList<RxFragment>(2)
    private var adapter: VpAdapter? = null
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    // Stays true until a saveBehavior request succeeds, so every usable fix sends another
    // "open_app" record until one of them gets through.
    private var isFirstIn = true
    override fun initView()
    {
        // Runs before the location client is started below, so its city code comes from an earlier
        // cached fix or the "028" default.
        initConfig()

        title.setLeftImage(R.mipmap.user_normal)
        title.setRightImage(R.mipmap.ic_combined)
        
        mViewBinding.viewModel = MainViewModel(activity)
        mViewBinding.menu?.viewModel = MainMenuViewModel(activity)
        // A transparent scrim leaves the content beneath undimmed while the drawer is open.
        mViewBinding.usercenter.setScrimColor(Color.TRANSPARENT)

        initFragment()

        // The left title button opens the drawer only for a logged-in user; otherwise it routes to
        // "login".
        title.addLeftEvent{
            if (checkLogin())
            {
                mViewBinding.usercenter.openDrawer(Gravity.START)
            }
            else
            {
                go("login")
            }
        }

        // The right button fetches promotions on demand, ignoring the shown flag that
        // initPromotions checks.
        title.addRightEventOnlyButton{ getPromotions() }
        // The client starts polling every 5 seconds; onLocationChanged widens the interval after
        // the first usable fix.
        mLocationClient = AMapLocationClient(activity)
        // 初始化定位参数
        mLocationOption = AMapLocationClientOption()
        // 设置定位监听
        mLocationClient?.setLocationListener(this)
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        // 设置定位间隔,单位毫秒
        mLocationOption?.setInterval(5*1000)
        // 设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        // 启动定位
        mLocationClient?.startLocation()


        initPromotions()
    }

    // Fetches promotions automatically only while PromotionsUtil has not recorded them as shown.
    fun initPromotions()
    {
        if (!PromotionsUtil.isShowed(activity))
        {
            getPromotions()
        }
    }

    override fun onLocationChanged(location: AMapLocation?)
    {
        // Null fixes and fixes at exactly 0,0 return before the interval change, so polling stays
        // at 5 seconds until a usable fix arrives.
        if(location == null)
            return
        if(location.latitude == 0.0 && location.longitude == 0.0)
            return
        // Once a non-zero fix arrives, the requested interval is raised from 5 seconds to 10
        // minutes (600000 ms). The changed option is passed to setLocationOption again so the
        // client uses it.
        mLocationOption?.setInterval(10 * 60 * 1000)
        mLocationClient?.setLocationOption(mLocationOption)
        // This cached value is the city code that initConfig and getPromotions send.
        Cache.get(activity).put("city_code",location.cityCode)
        if (isFirstIn)
        {
            val req = SaveBehaviorRequest()
            // mobileNo is filled only when a user is present, so anonymous opens are reported
            // without it.
            user?.let { req.mobileNo = it.userInfo.mobileNo }
            val vosBean = SaveBehaviorRequest.BehaviorVosBean()
            vosBean.latitude = location.latitude
            vosBean.longitude = location.longitude
            vosBean.type = "open_app"
            vosBean.remark = "用户打开App"
            req.behaviorVos.add(vosBean)
            XApi<Any>(this)
                    .setRequest(Api.instance.service.saveBehavior(req))
                    .showLoading(false)
                    .onSuccess { isFirstIn = false }
                    .execute()
        }
    }

    // Shows the dialog only when the response carries data, and only then marks promotions as
    // shown; an empty response leaves the flag unset, so initPromotions tries again the next time
    // initView runs.
    fun getPromotions()
    {
       XApiWithoutTemplate<TipsPromotion>(activity)
               .showLoading(true)
               .setRequest(Api.instance.service.getTipsPromotions(PromotionRequest(Cache.get(this).getAsString("city_code","028"))))
               .onSuccess {
                   if (it.data != null)
                   {
                       val dialog = PromotionDialog(activity,it.data)
                       dialog.show()
                       PromotionsUtil.setShowed(activity)
                   }
               }
               .execute()
    }

    private fun updateUser()
    {
        JPushInterface.getAlias(this, 1)
        // Runs only when checkLogin passes; the stored user's mobile number keys the request.
        if (checkLogin())
        {
            val user = user
            XApi<User.UserInfoBean>(activity)
                    .setRequest(Api.instance.service.getUserInfo(user!!.userInfo.mobileNo))
                    .onSuccess {
                        // The refreshed info replaces userInfo on the cached user, which is
                        // written back under "user_cache" before the value 65536 is posted on
                        // RxBus.
                        user?.userInfo = it!!
                        Cache.get(activity).put("user_cache",user)
                        RxBus.get().send(65536)
                    }
                    .onNotLogin { Cache.get(activity).remove("user_cache") }//本地存在user信息，服务器返回未登录时，清除本地的user信息
                    .showLoading(false)
                    .execute()
        }
    }

    /**
     * 初始化系统配置信息
     */
    private fun initConfig()
    {
        // checkLogin picks the logged-in or anonymous config endpoint; both send the cached city
        // code or "028".
        XApiWithoutTemplate<SysConfig>(this)
                .setRequest(if (checkLogin()) Api.instance.service.loginConfig(LoginConfigRequest(Cache.get(this).getAsString("city_code","028"))) else Api.instance.service.notLoginConfig(NotLoginConfigRequest(Cache.get(this).getAsString("city_code","028"))))
                .onSuccess{
                    // Only a successful config is cached under "config" and used for the version
                    // check.
                    if(it.isSuccess())
                    {
                        Cache.get(activity).put("config",it)
                        val minVersion = it.configs.APP_VERSION.minimum
                        val appVersion = AppUtils.getAppVersionName(activity,"com.ixrolix.beehive")
                        // A positive result means the required minimum is newer than the installed
                        // version; the dialog cannot be cancelled, and its only button exits the
                        // app.
                        if (compareVersion(minVersion, appVersion) > 0)
                        {
                            MaterialDialog.Builder(activity)
                                    .title("版本过低")
                                    .content("请升级到v" + it.configs.APP_VERSION.minimum + "或以上版本使用")
                                    .positiveText("退出")
                                    .cancelable(false)
                                    .onPositive{ _, _ -> MApplication.mApplication.exit()}
                                    .show()
                        }
                    }
                }
                .onFailure { _ ->  }
                .showLoading(false)
                .execute()
    }


    // Compares dot-separated versions segment by segment as numbers. For "1.10" against "1.9.2",
    // segment 0 gives 1 = 1 and segment 1 gives 10 > 9, so the result is positive. Missing
    // segments count as 0, so "1.2" equals "1.2.0". Only a segment's leading digits count, so "3b"
    // is 3, and a segment with no leading digit is 0.
    private fun compareVersion(a: String, b: String): Int
    {
        val x = a.split(".")
        val y = b.split(".")
        for (i in 0 until maxOf(x.size, y.size))
        {
            val p = x.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val q = y.getOrNull(i)?.trim()?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (p != q) return p.compareTo(q)
        }
        return 0
    }

    // super is not called, so Back never closes the screen directly; leaving happens only through
    // the dialog's exit button.
    override fun onBackPressed()
    {
        MaterialDialog.Builder(this)
                .title("退出")
                .content("确定要退出吗")
                .positiveText("退出")
                .negativeText("取消")
                .onPositive{dialog, which ->
                    dialog.dismiss()
                    MApplication.mApplication.exit()
                }
                .build()
                .show()

    }

    private fun initFragment()
    {
        fragments.add(mGoFragment)
        fragments.add(mFissionFragment)
        fragments.add(mParkingFragment)
        fragments.add(mChargingFragment)

        //管理fragment
        val vpd = MainTabhostBinding.inflate(layoutInflater)
        // The title's middle container is emptied and then holds the tab bar, centred with
        // wrap-content size.
        title.findViewById<RelativeLayout>(R.id.title_mid_container).apply {
            removeAllViews()
            addView(vpd.root)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            vpd.root.layoutParams = params
        }

        // The adapter holds these same fragment instances, so the pager shows exactly the four
        // created as fields.
        adapter = VpAdapter(supportFragmentManager,fragments)
        mViewBinding.mainVp.apply {
            adapter = this@MainActivity.adapter
            currentItem = 0
            // The listener receives the tab root, its line view and the page count, which is 4.
            addOnPageChangeListener(XPageChangeListener(vpd.root,vpd.line,activity,fragments.size))
            // With four pages, a limit of 3 on each side keeps every page alive once created,
            // whichever page is current.
            offscreenPageLimit = 3
        }


        //事件绑定
        RxView.clicks(vpd.go)
                .subscribe{
                    mViewBinding.mainVp.currentItem = 0
                    vpd.go.setTextColor(resources.getColor(R.color.textTitle))
                    vpd.root.findViewById<TextView>(R.id.share).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textThird))
                }

        RxView.clicks(vpd.share)
                .subscribe{
                    mViewBinding.mainVp.currentItem = 1
                    vpd.root.findViewById<TextView>(R.id.share).setTextColor(resources.getColor(R.color.textTitle))
                    vpd.root.findViewById<TextView>(R.id.go).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textThird))
                }

        RxView.clicks(vpd.tvParking)
                .subscribe{
                    mViewBinding.mainVp.currentItem = 2
                    vpd.root.findViewById<TextView>(R.id.share).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.go).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textTitle))
                    vpd.root.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textThird))
                }

        RxView.clicks(vpd.charging)
                .subscribe{
                    mViewBinding.mainVp.currentItem = 3
                    vpd.root.findViewById<TextView>(R.id.share).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.go).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.tv_parking).setTextColor(resources.getColor(R.color.textThird))
                    vpd.root.findViewById<TextView>(R.id.charging).setTextColor(resources.getColor(R.color.textTitle))
                }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Set before super.onCreate so the flag is already false while the base class runs its
        // creation.
        isNeedImmerse = false
        super.onCreate(savedInstanceState)
    }

    override fun onResume()
    {
        super.onResume()
        // The user refresh runs on every resume, and location restarts here because onStop stops
        // it; the drawer is closed so the screen returns with it shut.
        updateUser()
        mLocationClient?.startLocation()
        mViewBinding.usercenter.closeDrawer(Gravity.START)
    }

    override fun onStop()
    {
        super.onStop()
        mLocationClient?.stopLocation()
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Releases the location client after it has been stopped in onStop.
        mLocationClient?.onDestroy()
    }
    //使标题栏浮在内容上面
    override fun setStatusBar()
    {
        StatusBarUtil.setTransparent(this)
        setDarkStatusBar()
        // The title grows by the status bar height and its top padding grows by the same amount,
        // so its content sits below the transparent status bar while the bar floats over the
        // layout.
        val titleMarginLayoutParams = title.layoutParams as ViewGroup.MarginLayoutParams
        titleMarginLayoutParams.height += DensityUtil.getStatusBarH(activity)
        title.setPadding(title.paddingLeft,title.paddingTop + DensityUtil.getStatusBarH(activity),title.paddingRight,title.paddingBottom)
        rootView.getChildAt(0).layoutParams = titleMarginLayoutParams
        (mViewBinding.mainVp.layoutParams as ViewGroup.MarginLayoutParams).topMargin += DensityUtil.getStatusBarH(activity)

        // The drawer menu background gets the same top padding; its height then grows by twice the
        // status bar height.
        mViewBinding.menu?.bg?.apply {
            setPadding(paddingLeft,paddingTop + DensityUtil.getStatusBarH(activity),paddingRight,paddingBottom)

        }

        (mViewBinding.menu?.bg?.layoutParams as ViewGroup.MarginLayoutParams).height += DensityUtil.getStatusBarH(activity) * 2
    }

    override fun getLayoutId() = R.layout.activity_main

    // FragmentPagerAdapter asks getItem only for pages it has not created yet, and getItem returns
    // the shared list instances by position.
    class VpAdapter(private val fm: FragmentManager, private val data: List<Fragment>): FragmentPagerAdapter(fm)
    {
        override fun getCount() = data.size

        override fun getItem(position: Int) = data[position]

    }

}
