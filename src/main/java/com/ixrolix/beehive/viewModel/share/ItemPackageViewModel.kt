/*
 * Turns one PackageDetail.Detail into display strings for a row on the package detail screen,
 * choosing the format by salesModel. The init block fills the observable fields once, at
 * construction, for the layout to bind to. remarkClickCommand later reads pkg.remark and the
 * remarks text that init set. selected starts false.
 */
package com.ixrolix.beehive.viewModel.share

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.common.dialog.PackageDetailDialog
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.ui.share.PackageDetailActivity

import io.reactivex.functions.Action

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import org.json.JSONArray

class ItemPackageViewModel(
    val mActivity: PackageDetailActivity,
    val pkg: PackageDetail.Detail,
    val position: Int
) {
    val name: ObservableField<String> = ObservableField()
    val curPrice: ObservableField<String> = ObservableField()
    val originalPrice: ObservableField<String> = ObservableField()
    val firstPayment: ObservableField<String> = ObservableField()
    val monthlyPayment: ObservableField<String> = ObservableField()
    val periods: ObservableField<String> = ObservableField()
    val remarks: ObservableField<String> = ObservableField()
    // 是否选中
    val selected: ObservableBoolean = ObservableBoolean(false)
    val imgRemarks: ObservableField<String> = ObservableField()

    /**
     * 点击事件, 查看套餐备注
     */
    val remarkClickCommand: Command<Void> = Command(Action {
        // pkg.remark must parse as a JSON array or JSONArray throws. The dialog title is the
        // remarks value, which init sets only for salesModel 1, 2 and 3.
        PackageDetailDialog(mActivity, JSONArray(pkg.remark), remarks.get()!!).show()
    })

    init {
        // Any other salesModel leaves every text field null.
        when (pkg.salesModel)  {
            1 -> {
                name.set(pkg.name)
                // For example, balance 99 and rentDays 30 give "¥99/30天".
                curPrice.set("¥${pkg.balance}/${pkg.rentDays}天")
                originalPrice.set("原价: ¥${pkg.originalBalance}")
                remarks.set(
                    when (pkg.type) {
                        "daily" -> "日卡说明"
                        "weekly" ->"周卡说明"
                        "monthly" -> "月卡说明"
                        "quarterly" -> "季卡说明"
                        "halfyearly" -> "半年卡说明"
                        "yearly" -> "年卡说明"
                        else -> "说明"
                    }
                )
            }
            2 -> {
                name.set("套餐")
                // A null config leaves the payment fields null.
                pkg.config?.let {
                    // The amount is shown in units of 10000 (万), with grouping and at most three
                    // fraction digits under DecimalFormat's default half-even rounding. For
                    // example, 1234567 becomes 123.4567 and displays as "123.457万".
                    val firstPaymentAmount = BigDecimal(it.firstPayment)
                    firstPayment.set(
                        "${DecimalFormat("###,###,###.###").format(firstPaymentAmount.divide(BigDecimal("10000")))}万"
                    )
                    monthlyPayment.set("${it.monthlyPay}元")
                    periods.set("${it.numOfPeriods}期")
                }
                // Here remarks holds the raw remark, so it also becomes the dialog title.
                remarks.set(pkg.remark)
            }
            3 -> {
                name.set("套餐")
                pkg.config?.let {
                    // Floored to at most three fraction digits
                    firstPayment.set("${BigDecimal(it.firstPayment).divide(BigDecimal("10000"), 3, RoundingMode.FLOOR).stripTrailingZeros().toPlainString()}万")
                    monthlyPayment.set("${it.monthlyPay}元")
                    periods.set("${it.numOfPeriods}期")
                }
                remarks.set(pkg.remark)
            }
        }
    }
}
