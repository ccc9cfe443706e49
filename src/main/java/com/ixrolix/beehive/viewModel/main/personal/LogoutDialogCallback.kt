/*
 * Handles the confirming button of the logout dialog by removing the "user_cache" entry, sending
 * code 65536 on RxBus, then exiting the owner's activity, in that order.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.rxBus.RxBus

internal class LogoutDialogCallback(private val owner: PersonalViewModel) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, action: DialogAction) {
        Cache.get(owner.mActivity).remove("user_cache")
        RxBus.get().send(65536)
        owner.mActivity.exit()
    }
}
