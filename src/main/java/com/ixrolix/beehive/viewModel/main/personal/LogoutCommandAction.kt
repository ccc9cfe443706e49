/*
 * Runs as a command action that shows a confirmation dialog on the owner's activity. Only the
 * positive button calls LogoutDialogCallback; the negative button has no handler.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.functions.Action

/**
 * 退出登录：先确认，确认后由 [LogoutDialogCallback] 清除登录用户并关闭页面
 */
internal class LogoutCommandAction(private val owner: PersonalViewModel) : Action {
    override fun run() {
        MaterialDialog.Builder(owner.mActivity)
                .content("确定要退出登录吗？")
                .positiveText("退出")
                .negativeText("取消")
                .onPositive(LogoutDialogCallback(owner))
                .show()
    }
}
