/*
 * Turns one invoice order into row fields: the stop time as date, weekday and time, the fee in
 * yuan, and a start location that begins as a placeholder. The constructor starts an asynchronous
 * reverse geocode of the start point with this object as the listener, and onRegeocodeSearched
 * later replaces the placeholder with the address.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.entity.Invoice

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ItemInvoiceViewModel(val invoice: Invoice.InvoiceItem,
                           mActivity: BaseActivity<*>) : GeocodeSearch.OnGeocodeSearchListener {
    val time = ObservableField<String>()
    val location = ObservableField<String>("正在获取位置")
    val fee = ObservableField<String>()
    val checked = ObservableBoolean(false)
    private var geo: GeocodeSearch? = null

    init {
        val date = Date(invoice.stopTime)
        val d = SimpleDateFormat("yyyy.MM.dd").format(date)
        val t = SimpleDateFormat("HH:mm").format(date)
        time.set("$d ${getWeekOfDate(date)} $t")
        geo = GeocodeSearch(mActivity)
        // The listener is set before the query is sent so the result has a receiver.
        geo!!.setOnGeocodeSearchListener(this)
        // 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        val query = RegeocodeQuery(LatLonPoint(invoice.startLatitude, invoice.startLongitude), 200f, GeocodeSearch.AMAP)
        geo!!.getFromLocationAsyn(query)
        fee.set("${invoice.fee}元")
    }

    /**
     * 根据日期获取星期
     */
    fun getWeekOfDate(dt: Date): String {
        val weekDays = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
        val cal = Calendar.getInstance()
        cal.time = dt
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes weekDays directly;
        // Monday gives 2 - 1 = 1, 周一.
        val w = cal.get(Calendar.DAY_OF_WEEK) - 1
        return weekDays[if (w < 0) 0 else w]
    }

    override fun onRegeocodeSearched(result: RegeocodeResult?, code: Int) {
        // The code is not checked; a failed lookup that passes null leaves the placeholder in
        // place.
        if (result == null) return
        // Joined without separators: city, then district, street and number.
        location.set(result.regeocodeAddress.city + result.regeocodeAddress.district+result.regeocodeAddress.streetNumber.street+result.regeocodeAddress.streetNumber.number)
    }

    override fun onGeocodeSearched(result: GeocodeResult?, code: Int) {

    }
}
