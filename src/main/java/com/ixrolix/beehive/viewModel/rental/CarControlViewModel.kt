/*
 * Sends lock, unlock and flash commands through the server. Each command builds a ControlOperation
 * from the command code, the car id and the user's last known position, then runs the given API
 * call with a loading message and shows the result. Only the latest request's Disposable is kept,
 * so backCommand can cancel that one request. connected is set to false here and nowhere to true.
 */
package com.ixrolix.beehive.viewModel.rental

import android.databinding.ObservableBoolean
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.ble.CommandType
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.requestEntity.ControlOperation
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

/**
 * 用车中的控车面板：锁车、开锁、闪灯。指令经服务器（ApiService lock / unlock / vague）发往车辆 [carId]，
 * 带上用户当前位置。
 *
 * [connected] 为 true 时面板显示蓝牙样式的按钮；蓝牙直连没有接入，它保持 false，指令都走网络。
 * [ifBlueTeeth]、[authCode]、[bluetoothName] 是订单给出的蓝牙钥匙信息。
 */
class CarControlViewModel(private val mActivity: BaseActivity<*>,
                          val carId: String,
                          val ifBlueTeeth: Boolean,
                          val authCode: String?,
                          val bluetoothName: String?) {

    val connected = ObservableBoolean(false)

    /** 最近发出的指令 */
    private var pending: Disposable? = null

    val lockCommand = Command<Void>(Action {
        send(CommandType.LOCK, "正在锁车", "锁车成功") { Api.instance.service.lock(it) }
    })

    val unlockCommand = Command<Void>(Action {
        send(CommandType.UNLOCK, "正在开锁", "开锁成功") { Api.instance.service.unlock(it) }
    })

    val vagueCommand = Command<Void>(Action {
        send(CommandType.FLASH, "正在寻车", "寻车指令已发送") { Api.instance.service.vague(it) }
    })

    private fun send(type: CommandType, loading: String, success: String,
                     request: (ControlOperation) -> Observable<BaseOldEntity>) {
        // When no location is known the coordinates are sent as 0.0, 0.0; the second field is an
        // empty string.
        val operation = ControlOperation(type.`val`, "", myLatLng?.latitude ?: 0.0, myLatLng?.longitude ?: 0.0, carId)
        // Replaces any earlier Disposable, so an older request that is still running can no longer
        // be cancelled through pending.
        pending = XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(request(operation))
                .setLoadingMessage(loading)
                .onSuccess {
                    // On success the action-specific text is shown; otherwise the server's errMsg
                    // is shown.
                    if (it.isSuccess()) mActivity.showSuccess(success)
                    else mActivity.showError(it.errMsg)
                }
                .execute()
    }

    /**
     * 面板回到初始状态：放弃尚未返回的指令。
     */
    fun backCommand() {
        // Disposing the pending request means its result is no longer reported to the user.
        pending?.dispose()
        pending = null
    }

    /**
     * 断开与车辆的连接（归还或放弃车辆时）。
     */
    fun closeConnection() {
        // Only resets the flag that picks the button style.
        connected.set(false)
    }
}
