/*
 * Turns one Integral.Goods into row fields and an exchange command. The command opens a confirm
 * dialog naming the points cost and the goods. Only the positive button hands this row to
 * ExchangeConfirmCallback, so cancelling sends nothing.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.entity.Integral
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity
import io.reactivex.functions.Action

/**
 * One item of the points shop; exchanging it asks for confirmation first, and the confirmation
 * sends the exchange (ExchangeConfirmCallback).
 */
class ItemIntegralViewModel(val integral: Integral.Goods, val mActivity: IntegralActivity) {
    /**
     * The field named balance carries the goods name, and price is a fixed button label.
     */
    val balance = ObservableField<String>(integral.name)
    /**
     * The cost is the point count followed by 积分.
     */
    val type = ObservableField<String>("${integral.point}积分")
    val description = ObservableField<String>(integral.description)
    val price = ObservableField<String>("兑换")

    val exchangeCommand = Command<Void>(Action {
        MaterialDialog.Builder(mActivity)
                .title("积分兑换")
                .content("确定使用${integral.point}积分兑换${integral.name}吗?")
                .positiveText("兑换")
                .negativeText("取消")
                .onPositive(ExchangeConfirmCallback(this))
                .show()
    })
}
