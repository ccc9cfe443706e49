/*
 * Shows one package's details. initView reads the routed extras into fields, turns the codes into
 * labels in observable fields for the layout, and builds a PackageDetailViewModel only when a
 * package id arrived. addStation puts station markers on the embedded map and passes the address
 * to the view model through updateLocation. showSheet opens a bottom date and hour picker; its
 * confirm button sends a timestamp through updateTime. The map view gets the activity's lifecycle
 * calls forwarded from onCreate through onDestroy.
 */
package com.ixrolix.beehive.ui.share

import android.annotation.SuppressLint
import android.databinding.ObservableField
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.aigestudio.wheelpicker.WheelPicker
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityPackageDetailBinding
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.util.DateUtils
import com.ixrolix.beehive.util.FitUtil
import com.ixrolix.beehive.util.StatusBarUtil
import com.ixrolix.beehive.viewModel.share.PackageDetailViewModel
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import me.shaohui.bottomdialog.BaseBottomDialog
import me.shaohui.bottomdialog.BottomDialog

@Route("package_detail")
class PackageDetailActivity : BaseActivity<ActivityPackageDetailBinding>() {

    /**
     * 0 is both the default and the value initView rejects, so a missing extra counts as a failed
     * start.
     */
    @InjectParam
    var type = 0

    /**
     * -1 is the default and means no package; initView then shows an error and never builds the
     * view model.
     */
    @InjectParam
    val packageId = -1

    @InjectParam
    var imgs: ArrayList<String> = arrayListOf()

    @InjectParam
    var mName = ""

    /**
     * In initView, 0 selects the first gearbox label and any other value selects the second.
     */
    @InjectParam
    var gearbox = 0

    /**
     * Uses the same 0-or-other choice as gearbox, for the power-type label.
     */
    @InjectParam
    var mPowerType = 0

    @InjectParam
    var services: ArrayList<String> = arrayListOf()

    @InjectParam
    var mDescription: String = ""

    /**
     * Together with endDay, this sets the date wheel range. showSheet needs endDay - startDay >=
     * 2, or its date list is empty. Callers send them as "start" and "end".
     */
    @InjectParam(key = "start")
    var startDay = 2

    /**
     * With the defaults 2 and 5, the wheel offers today + 2 and today + 3 days; the last offered
     * day is always endDay - 2 days from today.
     */
    @InjectParam(key = "end")
    var endDay = 5

    @InjectParam
    var salesModel = 1

    @InjectParam
    var cityCode: String = ""

    /**
     * Kept so the confirm and cancel handlers inside the dialog's view can dismiss it; each
     * showSheet call replaces it.
     */
    private var dialog: BaseBottomDialog? = null

    /**
     * Exposed to the layout through the binding's activity variable; initView fills them once from
     * the injected fields.
     */
    val name = ObservableField<String>()
    val gearBox = ObservableField<String>()
    val powerType = ObservableField<String>()
    val info = ObservableField<String>()
    val tags = ObservableField<ArrayList<String>>(arrayListOf())
    val images = ObservableField<ArrayList<String>>(arrayListOf())

    override fun initView() {
        FitUtil.assistActivity(this)
        // Must run before the checks below, because they read the injected values.
        Router.injectParams(this)
        if (type == 0) {
            this.showError("初始化类型失败") {
                exit()
            }
        }
        if (packageId == -1) {
            this.showError("初始化套餐失败") {
                exit()
            }
        } else {
            // This is the only place viewModel is set, so every later viewModel?. call does
            // nothing when the id was missing.
            mViewBinding.viewModel = PackageDetailViewModel(this, packageId)
        }
        name.set(mName)
        gearBox.set(if (gearbox == 0) "手动档" else "自动档")
        powerType.set(if (mPowerType == 0) "新能源" else "燃油")
        info.set(mDescription)
        mViewBinding.activity = this
        mViewBinding.banner.pageMargin = 0
        // the injector may leave these null when the extras lack them
        if (services != null) {
            tags.set(services)
        }
        if (imgs != null) {
            images.set(imgs)
        }
        // Turning off nested scrolling leaves scrolling of the package list to the outer scroller.
        mViewBinding.packages.isNestedScrollingEnabled = false
        mViewBinding.back.setOnClickListener {
            this.exit()
        }
        mViewBinding.map.map.uiSettings.isZoomControlsEnabled = false
        // keep the scroll view from taking gestures while the map is touched
        mViewBinding.map.map.setOnMapTouchListener {
            when (it.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE -> {
                    mViewBinding.scroller.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_UP -> {
                    mViewBinding.scroller.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
    }

    /**
     * For each station, renders a 36 dp pickup icon into a marker bitmap, adds it at the station's
     * position, zooms there and shows the address. With several stations, the camera, the location
     * text and the view model end on the last one. An empty list changes nothing.
     */
    fun addStation(stations: ArrayList<Station.Data>) {
        stations.forEach {
            val marker = ImageView(this)
            marker.layoutParams = ViewGroup.LayoutParams(
                BottomNavigationViewEx.dp2px(this, 36F),
                BottomNavigationViewEx.dp2px(this, 36F)
            )
            marker.setImageResource(R.mipmap.pickup_location)
            mViewBinding.map.map.addMarker(
                MarkerOptions()
                    .position(LatLng(it.latitude, it.longitude))
                    .icon(BitmapDescriptorFactory.fromView(marker))
            )
            mViewBinding.viewModel?.moveAndZoom(LatLng(it.latitude, it.longitude), 20F)
            mViewBinding.location.setLeftString(it.addr)
            mViewBinding.viewModel?.updateLocation(it.addr)
        }
    }

    /**
     * Calendar is lenient here, so the day rolls over month and year ends; for example, the 30th
     * of a 31-day month plus 3 gives the 2nd of the next month. The time of day is kept.
     */
    fun getDateAfter(d: Date, day: Int): Date {
        val now = Calendar.getInstance()
        now.time = d
        now.set(Calendar.DATE, now.get(Calendar.DATE) + day)
        return now.time
    }

    @SuppressLint("SimpleDateFormat")
    fun showSheet() {
        dialog = BottomDialog.create(supportFragmentManager)
            .setViewListener { v ->
                var selectedDateString = ""
                var selectedTimeString = ""
                var selectedTimeStamp = 0L
                val d = Date()
                val dateWheel = v.findViewById<WheelPicker>(R.id.date)
                val timeWheel = v.findViewById<WheelPicker>(R.id.time)
                dateWheel.isCyclic = false
                dateWheel.selectedItemTextColor = resources.getColor(R.color.textDark)
                dateWheel.itemTextColor = resources.getColor(R.color.hint)
                dateWheel.itemTextSize = resources.getDimensionPixelSize(R.dimen.text_middle)

                dateWheel.setSelectedItemPosition(0)

                // selectable days start startDay days from today
                val dateList = arrayListOf<String>()
                val dates = arrayListOf<Date>()
                (0 until endDay - startDay - 1).forEach { idx ->
                    dates.add(getDateAfter(d, idx + startDay))
                }
                dates.forEach { date ->
                    dateList.add(SimpleDateFormat("yyyy年MM月dd日").format(date))
                }
                dateWheel.data = dateList
                // Index 0 fails on an empty list; otherwise the first date is the one treated as
                // picked.
                selectedDateString = dateList[0]
                // The default hour text has to fit the "HH点" part of the pattern parsed on
                // confirm.
                selectedTimeString = "10点"

                timeWheel.isCyclic = false
                timeWheel.selectedItemTextColor = resources.getColor(R.color.textDark)
                timeWheel.itemTextColor = resources.getColor(R.color.hint)
                timeWheel.itemTextSize = resources.getDimensionPixelSize(R.dimen.text_middle)

                dateWheel.setOnItemSelectedListener { _, _, position ->
                    selectedDateString = dateList[position]
                }

                timeWheel.setOnItemSelectedListener { _, data, position ->
                    selectedTimeString = data as String
                }

                v.findViewById<TextView>(R.id.confirm).setOnClickListener {
                    // The date text and the hour text are joined, for example a date string plus
                    // "10点", and parsed back with the matching pattern. The millisecond value goes
                    // to the view model, and the same joined text goes to the pick-time row.
                    val selectedDate = DateUtils.string2Date("$selectedDateString$selectedTimeString", "yyyy年MM月dd日HH点")
                    selectedTimeStamp = selectedDate.time
                    mViewBinding.viewModel?.updateTime(selectedTimeStamp)
                    mViewBinding.pickTime.setRightString("$selectedDateString$selectedTimeString")
                    dialog?.dismiss()
                }
                v.findViewById<TextView>(R.id.cancel).setOnClickListener {
                    dialog?.dismiss()
                }
            }
            .setLayoutRes(R.layout.dialog_time)
            .setDimAmount(0.5F)
            .show()
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes the array; for
     * example, Wednesday is 4, which gives index 3, "周三".
     */
    fun getWeekOfDate(dt: Date): String {
        val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val cal = Calendar.getInstance()
        cal.time = dt

        var w = cal.get(Calendar.DAY_OF_WEEK) - 1
        if (w < 0)
            w = 0

        return weekDays[w]
    }

    override fun getLayoutId(): Int = R.layout.activity_package_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are set before super.onCreate, so they already hold when the base class's
        // onCreate runs.
        isNeedTitle = false
        isNeedImmerse = false
        super.onCreate(savedInstanceState)
        // The map view needs the saved state and every later lifecycle call; this class forwards
        // them here and in onResume, onPause and onDestroy.
        mViewBinding.map.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.map.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.map.onDestroy()
    }

    override fun setStatusBar() {
        StatusBarUtil.setTransparent(this)
        setDarkStatusBar()
    }
}
