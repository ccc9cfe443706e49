/*
 * Turns one itinerary order into display strings for a list row. The init block formats the date,
 * weekday, start and end clock times, duration, distance and fee once, at construction. The two
 * address fields start with a placeholder text. Reverse geocoding fills them later, writing into
 * the given ObservableField from its callback so that bound views update when the answer arrives.
 * The end address uses the order's destinations text when it is non-empty, and is geocoded only
 * otherwise.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableDouble
import android.databinding.ObservableField
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.entity.Itinerary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 行程列表项：日期、起止时间与地点、用时、里程和费用
 */
class ItineraryItemViewModel(val order: Itinerary.Order, private val mActivity: BaseActivity<*>) {

    val date = ObservableField<String>()
    val startTime = ObservableField<String>()
    val endTime = ObservableField<String>()
    val startAddress = ObservableField<String>("正在获取位置")
    val endAddress = ObservableField<String>("正在获取位置")
    val totalTime = ObservableField<String>()
    val totalDistance = ObservableField<String>()
    val actualPay = ObservableField<String>()
    val couponPay = ObservableDouble(0.0)
    val accountPay = ObservableDouble(0.0)

    init {
        val start = Date(order.startTime)
        date.set("${SimpleDateFormat("yyyy.MM.dd").format(start)} ${getWeekOfDate(start)}")
        startTime.set(SimpleDateFormat("HH:mm").format(start))
        endTime.set(SimpleDateFormat("HH:mm").format(Date(order.stopTime)))
        // The duration is stop minus start in milliseconds; if the stop time is before the start
        // time, formatDuration shows 0 minutes.
        totalTime.set(formatDuration(order.stopTime - order.startTime))
        totalDistance.set("${order.miles}公里")
        actualPay.set("${order.fee}元")
        // The whole fee is shown as paid from the account, while couponPay keeps its 0.0 default.
        accountPay.set(order.fee)
        regeocode(order.startLatitude, order.startLongitude, startAddress)
        // 有目的地时直接显示，否则按还车位置查地址
        if (order.destinations.isNotEmpty()) {
            endAddress.set(order.destinations)
        } else {
            regeocode(order.stopLatitude, order.stopLongitude, endAddress)
        }
    }

    private fun regeocode(latitude: Double, longitude: Double, target: ObservableField<String>) {
        // Each lookup gets a new GeocodeSearch, so the start and end queries each have their own
        // listener and target field.
        val geo = GeocodeSearch(mActivity)
        geo.setOnGeocodeSearchListener(object : GeocodeSearch.OnGeocodeSearchListener {
            override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
                if (result != null) {
                    val address = result.regeocodeAddress
                    // The address is city + district + street + number; a null result replaces the
                    // placeholder with an empty string.
                    target.set(address.city + address.district + address.streetNumber.street + address.streetNumber.number)
                } else {
                    target.set("")
                }
            }

            override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {
            }
        })
        // The query uses a 200-metre radius around the point in the AMAP coordinate system; the
        // answer arrives later in onRegeocodeSearched.
        geo.getFromLocationAsyn(RegeocodeQuery(LatLonPoint(latitude, longitude), 200f, GeocodeSearch.AMAP))
    }

    /**
     * 用时，如 "1小时5分钟"、"25分钟"
     */
    private fun formatDuration(millis: Long): String {
        // Minutes are whole and truncated: 3,900,000 ms gives 65 minutes, which becomes "1小时5分钟";
        // 1,499,999 ms gives 24 minutes; zero or negative input gives 0 minutes.
        val minutes = if (millis > 0) millis / 60000 else 0
        return if (minutes >= 60) "${minutes / 60}小时${minutes % 60}分钟" else "${minutes}分钟"
    }

    /**
     * 根据日期获取星期
     */
    private fun getWeekOfDate(dt: Date): String {
        val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val cal = Calendar.getInstance()
        cal.time = dt
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one indexes this array,
        // which starts with Sunday; it uses the device's default time zone.
        return weekDays[cal.get(Calendar.DAY_OF_WEEK) - 1]
    }
}
