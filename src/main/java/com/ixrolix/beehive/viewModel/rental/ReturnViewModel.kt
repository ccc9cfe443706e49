/*
 * Drives the car-return screen. Bound fields collect three photos, a parking location, a floor and
 * a slot number, and completeCommand checks them before starting a fixed chain: compress the
 * photos, Base64-encode them, upload the park info, request termination, poll the termination
 * acknowledgement, refresh the order, then pay and close the screen. Each step starts only inside
 * the previous step's success callback, so the nesting fixes the order and any failure stops the
 * chain with an error message. The activity provides location lookup, photo capture, the floor
 * sheet, loading dialogs and messages.
 */
package com.ixrolix.beehive.viewModel.rental

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.net.Uri
import android.util.Base64

import com.chenenyu.router.Router
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.PrePay
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.TerminateAck
import com.ixrolix.beehive.requestEntity.PayOrderRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.UploadParkInfoRequest
import com.ixrolix.beehive.ui.rental.ReturnActivity
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.FileUtils
import com.ixrolix.beehive.util.RxUtil

import io.reactivex.Observable
import io.reactivex.functions.Action

import java.io.File
import java.io.FileInputStream
import java.util.concurrent.TimeUnit

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class ReturnViewModel constructor(private val mActivity: ReturnActivity) {

    /**
     * completeCommand requires all three flags to be true, and compress reads the matching img1 to
     * img3 URIs.
     */
    val isPhoto1Take = ObservableBoolean(false)
    val isPhoto2Take = ObservableBoolean(false)
    val isPhoto3Take = ObservableBoolean(false)
    val img1 = ObservableField<Uri>()
    val img2 = ObservableField<Uri>()
    val img3 = ObservableField<Uri>()
    val location = ObservableField("")
    val parkNum = ObservableField("")
    /**
     * The floor starts as the placeholder prompt string, and completeCommand treats an unchanged
     * value as no floor chosen.
     */
    val parkFloor = ObservableField(mActivity.resources.getString(R.string.return_park_select_floor))

    /** The rented car's id, or the activity's when none is recorded; every return step sends it. */
    private val returnCarId: String
        get() = if (curCarId.isEmpty()) mActivity.carId else curCarId

    val getLocationCommand = Command<Void>(Action {
        mActivity.getLocation()
    })

    val showFloorCommand = Command<Void>(Action {
        mActivity.showSheet()
    })

    /**
     * Checks run in order (photos, then a non-empty location, then a chosen floor), and only the
     * first failing check shows its message. parkNum is not checked and may be sent empty.
     */
    val completeCommand = Command<Void>(Action {
        if (!isPhoto1Take.get() || !isPhoto2Take.get() || !isPhoto3Take.get())
            mActivity.showError("请拍摄照片")
        else if (location.get()!!.length <= 0)
            mActivity.showError("请填写停车位置")
        else if (parkFloor.get() == mActivity.resources.getString(R.string.return_park_select_floor))
            mActivity.showError("请选择停车场层数")
        else {
            compress()
        }
    })
    /**
     * The three photo commands differ only in the zero-based index 0, 1 or 2 that they pass to the
     * activity.
     */
    val take1 = Command<Void>(Action {
        mActivity.takePhoto(0)
    })
    val take2 = Command<Void>(Action {
        mActivity.takePhoto(1)
    })
    val take3 = Command<Void>(Action {
        mActivity.takePhoto(2)
    })

    /**
     * Location is requested once at construction, and getLocationCommand can request it again.
     */
    init {
        mActivity.getLocation()
    }

    /**
     * 图片压缩 - 完成后调用 encodeBase64File
     */
    private fun compress() {
        // Results collect here across the per-file callbacks, and upload runs only when the count
        // reaches exactly three. If any file fails, onError reports it, fewer than three entries
        // exist, and the chain stops.
        val base64Array = ArrayList<String>()
        mActivity.showLoading("正在压缩")
        Luban.with(mActivity)
                .load(arrayListOf(FileUtils.getRealFilePath(mActivity, img1.get()),
                        FileUtils.getRealFilePath(mActivity, img2.get()),
                        FileUtils.getRealFilePath(mActivity, img3.get())))
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        base64Array.add(encodeBase64File(file))
                        if (base64Array.size == 3) upload(base64Array)
                    }

                    override fun onStart() {}

                    override fun onError(e: Throwable) {
                        mActivity.showError("压缩图片时出现错误:${e.message}")
                    }
                }).launch()
    }

    /**
     * 上传Base64string数组
     */
    private fun upload(base64: ArrayList<String>) {
        // Closes the compression dialog so the upload can show its own loading message.
        mActivity.closeLoading()
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.getInstance()
                        .service
                        .uploadParkInfo(UploadParkInfoRequest(
                                returnCarId,
                                location.get()!!, parkFloor.get()!!, parkNum.get()!!, base64.toTypedArray()
                        )))
                .setLoadingMessage("正在上传")
                .onSuccess {
                    if (it.isSuccess())
                        requestToTerminate()
                    else mActivity.showError(it.errMsg)
                }
                .execute()
    }

    /**
     * 创建还车请求
     */
    private fun requestToTerminate() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.getInstance().service
                        .requestTerminate(ReqTerminateRequest(returnCarId)))
                .setLoadingMessage("正在创建还车请求")
                .onSuccess {
                    // Success moves on to the acknowledgement poll. Result code "10006" gets its
                    // own out-of-area message, and every other failure shows the server's errMsg.
                    when {
                        it.isSuccess() -> terminateAck("正在处理")
                        it.result == "10006" -> mActivity.showError("此区域无法还车,请行驶至运营区域")
                        else -> mActivity.showError(it.errMsg)
                    }
                }.execute()
    }

    /**
     * tries counts attempts starting at 1, and each refusal below TerminateAck.TRIES waits
     * RETRY_SECONDS and calls again with tries + 1. For example, if TRIES were 3, refusals on
     * calls 1 and 2 retry, while a refusal on call 3 closes the dialog and shows errMsg.
     */
    private fun terminateAck(message: String, tries: Int = 1) {
        // This loading dialog stays open across the retries. Success, the last refusal and a
        // failed request close it.
        AlertUtil.getInstance().showLoadingWithoutReopen(message)
        XApiWithoutTemplate<TerminateAck>(mActivity)
                .setRequest(
                        Api.getInstance().service
                                .terminateAck(ReqTerminateRequest(returnCarId)))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        AlertUtil.getInstance().closeLoading()
                        mActivity.showSuccess("还车成功")
                        getOrderInfo(it.orderId)
                    } else if (tries < TerminateAck.TRIES) {
                        // The timer is bound to the activity's destroy, so a pending retry is
                        // dropped if the screen goes away. The next dialog text is the server's
                        // message, or errMsg when that is null.
                        Observable.timer(TerminateAck.RETRY_SECONDS, TimeUnit.SECONDS).compose(RxUtil.io_main<Long>()).compose(RxUtil.bindOnDestroy<Long>(mActivity))
                                .subscribe { _ -> terminateAck(it.message ?: it.errMsg, tries + 1) }
                    } else {
                        AlertUtil.getInstance().closeLoading()
                        mActivity.showError(it.errMsg)
                    }

                }
                .onFailure { AlertUtil.getInstance().closeLoading() }
                .execute()
    }

    /**
     * The refreshed order detail only gates payment; none of its fields are read, and the id
     * passed on is the one from the acknowledgement.
     */
    private fun getOrderInfo(orderId: Int) {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.getInstance().service.refreshOrder(RefreshOrderRequest(orderId)))
                .onSuccess {
                    if (it.isSuccess()) autoPay(orderId, returnCarId)
                    else mActivity.showError(it.errMsg)
                }
                .execute()
    }

    internal fun autoPay(orderId: Int, carId: String) {
        XApiWithoutTemplate<PrePay>(mActivity)
                .setRequest(Api.getInstance().service
                        .payBill(PayOrderRequest(orderId, 0, "0.0", ArrayList(), "0.0")))
                .setLoadingMessage("正在创建交易")
                .onSuccess {
                    if (it.isSuccess()) {
                        mActivity.showSuccess("支付成功") { mActivity.closeLoading() }
                        // If the cached subscribed package's vinNum equals this car id, the "next"
                        // route opens with the order id before the screen exits. A missing cache
                        // entry gives null, which never matches.
                        if (carId == (Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package?)?.vinNum)
                            Router.build("next").with("orderId", orderId).go(mActivity)
                        mActivity.exit()
                    } else mActivity.showError("创建交易失败:${it.errMsg}")
                }.execute()
    }

    //图片转为 Base64
    fun encodeBase64File(file: File): String {
        val inputFile = FileInputStream(file)
        // The whole compressed file is read into one buffer sized from its length. Base64.DEFAULT
        // inserts line breaks into the encoded string.
        val buffer = ByteArray(file.length().toInt())
        inputFile.read(buffer)
        inputFile.close()
        return Base64.encodeToString(buffer, Base64.DEFAULT)
    }

}
