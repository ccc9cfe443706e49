/*
 * Turns one coupon into display fields: whether to show the check box, the balance as text, the
 * usage description, and a period line running from couponExpDate to overdueTime in yyyy-MM-dd
 * HH:mm.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.ixrolix.beehive.entity.CouponResponse

import java.text.SimpleDateFormat
import java.util.Date

class ItemCouponViewModel(
        val coupon: CouponResponse.Coupon,
        isNeedCheck: Boolean) {
    val balance = ObservableField("0")
    val desc = ObservableField("")
    val time = ObservableField("")
    val isShowCheck = ObservableBoolean(false)
    val checked = ObservableBoolean(false)

    init {
        isShowCheck.set(isNeedCheck)
        balance.set("" + coupon.couponBalance)
        desc.set(coupon.usageDesc)
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // 10-digit values are in seconds, others in milliseconds
        val endTime = format.format(Date(if (("" + coupon.overdueTime).length == 10) coupon.overdueTime * 1000 else coupon.overdueTime))
        // Both times get the same length test, so a 10-digit 1700000000 becomes 1700000000000 ms
        // while a 13-digit value is used as is.
        time.set("有效期" + format.format(Date(if (("" + coupon.couponExpDate).length == 10) coupon.couponExpDate * 1000 else coupon.couponExpDate)).toString() + "至" + endTime)
    }
}
