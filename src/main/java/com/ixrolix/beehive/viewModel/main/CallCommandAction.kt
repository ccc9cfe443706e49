package com.ixrolix.beehive.viewModel.main

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.functions.Action

/**
 * Asks before calling the last user of my car; the confirm button is handled by
 * CallCommandDialogCallback, which dials the safe number held in the view model.
 */
class CallCommandAction(internal val model: VehicleViewModel) : Action {
    override fun run() {
        // A null name shows as blank. Only the positive button leads on to the call; cancel just
        // closes.
        MaterialDialog.Builder(model.mActivity)
                .title("联系上一位用户")
                .content("是否拨打${model.lastUserName.get() ?: ""}的电话?")
                .positiveText("拨打")
                .negativeText("取消")
                .onPositive(CallCommandDialogCallback(this))
                .show()
    }
}
