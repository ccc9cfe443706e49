/*
 * Handles the call dialog's button click. It first dismisses the dialog, then asks for the
 * CALL_PHONE runtime permission. If the permission is granted, it dials the number held in
 * owner.model.lastPhone; otherwise it shows an error.
 */
package com.ixrolix.beehive.viewModel.main

import android.Manifest
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.util.SystemUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class CallCommandDialogCallback(private val owner: CallCommandAction) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        dialog.dismiss()
        RxPermissions(owner.model.mActivity).request(Manifest.permission.CALL_PHONE).subscribe {
            if (it) {
                // lastPhone is read at the moment the permission result arrives, so it holds
                // whatever callOwner last stored; it is still empty if that request has not
                // succeeded yet.
                SystemUtils.callPhone(owner.model.mActivity, owner.model.lastPhone)
            } else {
                owner.model.mActivity.showError("无法获得电话权限")
            }
        }
    }
}
