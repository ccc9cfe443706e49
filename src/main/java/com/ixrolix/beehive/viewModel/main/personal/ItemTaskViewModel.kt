/*
 * Builds one task row from Task.Detail and routes its single button by buttonType. Type 1 calls
 * awareTask with the user package id and task.id. Any other type opens the share sheet, and only a
 * successful share calls completeShareTask with task.taskId. A failed reply shows its errMsg, and
 * a failed share shows a fixed message.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.Task
import com.ixrolix.beehive.requestEntity.AwareTaskRequest
import com.ixrolix.beehive.requestEntity.CompleteShareTaskRequest
import com.ixrolix.beehive.ui.main.personal.TaskActivity
import com.ixrolix.beehive.util.rxBus.RxBus
import io.reactivex.functions.Action

/**
 * 任务列表项。按钮类型 1 为“领取”：领取奖励（awareTask）；其他为“去完成”：分享套餐车辆，
 * 分享成功后完成分享任务（completeShareTask）。两者成功后发送 65557，任务页重新获取列表。
 */
class ItemTaskViewModel(private val task: Task.Detail, private val mActivity: TaskActivity, private val userPackageId: Long) {

    val taskName = ObservableField<String>(task.taskName)

    val taskContent = ObservableField<String>(task.taskContent)

    val taskFee = ObservableField<String>("${task.taskFee}元")

    val icon = ObservableField<String>(task.icon)

    /** 1 领取，其他 去完成 */
    val buttonType = ObservableInt(task.buttonType)

    /** 按钮可点 */
    val canAware = ObservableBoolean(task.canAware)

    /** 任务已完成（可领取或已领取） */
    val isComplete = ObservableBoolean(task.buttonType != 0)

    /** 已完成且奖励已领取时不再显示按钮 */
    val isShowButton = ObservableBoolean(task.buttonType == 0 || task.canAware)

    /**
     * buttonType is read from the observable at tap time; it is set once here, so it matches
     * task.buttonType unless something else changes it.
     */
    val awareCommand = Command<Void>(Action {
        if (buttonType.get() == 1) {
            aware()
        } else {
            share()
        }
    })

    /**
     * 领取奖励
     */
    private fun aware() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.awareTask(AwareTaskRequest(userPackageId, task.id)))
                .onSuccess {
                    if (it.isSuccess()) {
                        // The event is sent from the callback passed to showSuccess rather than
                        // directly after the reply.
                        mActivity.showSuccess("领取成功") {
                            RxBus.get().send(65557)
                        }
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * 分享套餐车辆，成功后完成分享任务
     */
    private fun share() {
        // Share type 2, with empty strings and 0 for the other fields.
        mActivity.showShare(type = 2,
                inviteCode = "",
                carTypeId = 0,
                brand = "",
                shareContent = "",
                url = "",
                onSuccess = {
                    completeShareTask()
                },
                onFail = {
                    mActivity.showError("分享失败")
                }
        )
    }

    private fun completeShareTask() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.completeShareTask(CompleteShareTaskRequest(userPackageId, task.taskId)))
                .onSuccess {
                    // Unlike aware, no success message is shown; the event is sent at once.
                    if (it.isSuccess()) {
                        RxBus.get().send(65557)
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }
}
