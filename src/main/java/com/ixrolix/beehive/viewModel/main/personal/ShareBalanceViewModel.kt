/*
 * Backs the share balance screen. Construction loads the balance, the withdraw flag and the
 * commission, and appends each description line to the activity. requestWithdrawCommand wraps
 * RequestWithdrawAction. withDraw sends the withdrawal request; on success it shows a dialog and
 * zeroes the shown balance locally instead of reloading.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField

import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.common.dialog.CommonDialog
import com.ixrolix.beehive.entity.ShareBalanceEntity
import com.ixrolix.beehive.ui.main.personal.wallet.ShareBalanceActivity

class ShareBalanceViewModel(internal val mActivity: ShareBalanceActivity) {
    val canWithdraw = ObservableBoolean(false)
    val balance = ObservableField<String>()
    /**
     * Holds 3 until load's response replaces it with the server's commission.
     */
    internal var commission = 3

    val requestWithdrawCommand: Command<Void> = Command<Void>(RequestWithdrawAction(this))

    /**
     * Loading starts as soon as the view model is built, so the activity must be ready to receive
     * addInfoContent calls by then.
     */
    init {
        load()
    }

    internal fun withDraw() {
        XApi<Boolean>(mActivity).setRequest(Api.instance.service.withdraw())
                .onSuccess {
                    CommonDialog(mActivity, "申请提现成功", "系统会在2个工作日内完成转账, 请注意查收", "我知道了", R.mipmap.withdraw_success).show()
                    // The balance and flag are reset locally, so the screen shows 0.0 and blocks a
                    // second withdrawal without a new fetch.
                    balance.set("0.0")
                    canWithdraw.set(false)
                }.execute()
    }

    private fun load() {
        XApi<ShareBalanceEntity>(mActivity)
                .setRequest(Api.instance.service.fetchShareBalance())
                .onSuccess {
                    canWithdraw.set(it.canWithdraw);balance.set("${it.shareBalance}");commission = it.commission
                    it.withDrawDescription.forEach { mActivity.addInfoContent(it) }
                }.execute()
    }
}
