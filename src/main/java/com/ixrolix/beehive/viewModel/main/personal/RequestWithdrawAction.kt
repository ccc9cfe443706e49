/*
 * Shows a confirmation dialog whose message includes the view model's commission percentage. The
 * positive button hands off to RequestWithdrawClickListener; the negative button has no listener
 * and only dismisses the dialog.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.support.v7.app.AlertDialog
import io.reactivex.functions.Action

/**
 * Asks to confirm the withdrawal, naming the commission; confirming starts it
 * (RequestWithdrawClickListener).
 */
internal class RequestWithdrawAction(private val viewModel: ShareBalanceViewModel) : Action {
    override fun run() {
        AlertDialog.Builder(viewModel.mActivity)
                .setTitle("申请提现")
                .setMessage("提现将收取${viewModel.commission}%的手续费, 确定提现吗?")
                .setPositiveButton("确定", RequestWithdrawClickListener(viewModel))
                .setNegativeButton("取消", null)
                .show()
    }
}
