/*
 * Backs the vehicle screen with data-bound observable fields and Command actions. initData reads
 * the subscribed package from Cache, fills the car fields and the map marker, and then starts
 * independent requests. These cover parking photos, the last order (which in turn fetches a safe
 * number into lastPhone), sharing detail and wallet balance; each writes only its own fields when
 * it returns. Renewal runs from RenewCommandAction into renew, which either routes to a package
 * detail screen or creates a renew order and routes to payment. The sharing switch listener and
 * switchShareState keep the sharing flag in step with the server.
 */
package com.ixrolix.beehive.viewModel.main

import android.annotation.SuppressLint
import android.app.Activity
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.amap.api.maps.model.LatLng
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.Constants
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.FissionOrderId
import com.ixrolix.beehive.entity.LastOrder
import com.ixrolix.beehive.entity.Package
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.ParkingInfo
import com.ixrolix.beehive.entity.SafeNumber
import com.ixrolix.beehive.entity.SharingDetail
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.Wallet
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.FindPackageRequest
import com.ixrolix.beehive.requestEntity.ParkInfoRequest
import com.ixrolix.beehive.requestEntity.RenewOrderRequest
import com.ixrolix.beehive.requestEntity.SafeNumberRequest
import com.ixrolix.beehive.requestEntity.ToggleShareRequest
import com.ixrolix.beehive.ui.main.fragment.VehicleFragment
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.DateUtils
import com.ixrolix.beehive.util.XLog
import com.maning.imagebrowserlibrary.MNImageBrowser
import io.reactivex.functions.Action
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * mActivity is internal so the command and dialog helpers in this package can reach it; mFragment
 * supplies the binding views and the map marker.
 */
class VehicleViewModel(internal val mActivity: Activity, private val mFragment: VehicleFragment) {
    /**
     * Set from the subscribed package in initData and stays 0 until then; setUseTimeCommand passes
     * it to the next route as is.
     */
    var userPackageId: Long = 0
    val mapStatus = ObservableField<AnimateCameraWrapper>()
    val carImg = ObservableField<String>()

    /**
     * Starts true; getLastOrder sets it false when the last-order request is not successful and
     * back to true when it is.
     */
    val isNeedShowLastOrder = ObservableBoolean(true)

    val carLicensePlate = ObservableField<String>()
    val maintainDays = ObservableField<String>()
    val maintainFuel = ObservableField<String>()
    val carStatus = ObservableField<String>()
    val sharing = ObservableBoolean(false)
    val sharingHour = ObservableField<String>()
    val taskBalance = ObservableField<String>()
    val sharingHint = ObservableField<String>()
    val lastUserHead = ObservableField<String>()
    val lastUserName = ObservableField<String>()
    val lastOrderTime = ObservableField<String>()
    val lastOrderParkImg1 = ObservableField<String>()
    val lastOrderParkImg2 = ObservableField<String>()
    val lastOrderParkImg3 = ObservableField<String>()
    /**
     * Lets loadParkingInfo fill the three image fields by photo index: index 0, 1 and 2 go to img
     * 1, 2 and 3.
     */
    private var parkImgs = arrayOf(lastOrderParkImg1, lastOrderParkImg2, lastOrderParkImg3)
    /**
     * Empty until callOwner's request returns; it then holds the safe number, not the last user's
     * own mobile number.
     */
    internal var lastPhone = ""
    val lastOrderAddress = ObservableField<String>("正在获取位置")
    /**
     * Holds the full photo list for the image browser; the three image commands open it at
     * positions 0, 1 and 2.
     */
    private val photos = ArrayList<String>()

    val nextOrderTime = ObservableField<String>()

    val toTaskCommand = Command<Void>(Action {
        Router.build("task")
                .go(mActivity)
    })

    val setUseTimeCommand = Command<Void>(Action {
        Router.build("next")
                .with("userPackageId", userPackageId)
                .go(mActivity)
    })

    val toTaskBalanceCommand = Command<Void>(Action {
        // Passes 8 as the balanceDetail type for the task balance, while the share balance command
        // below passes 2.
        Router.build("balanceDetail")
                .with("type", 8)
                .go(mActivity)
    })

    val toShareBalanceCommand = Command<Void>(Action {
        Router.build("balanceDetail")
                .with("type", 2)
                .go(mActivity)
    })

    val callCommand = Command<Void>(CallCommandAction(this))

    val renewCommand = Command<Void>(RenewCommandAction(this))

    val img1ClickCommand = Command<Void>(Action {
        MNImageBrowser.showImageBrowser(mActivity, mFragment.binding?.img1, 0, photos)
    })
    val img2ClickCommand = Command<Void>(Action {
        MNImageBrowser.showImageBrowser(mActivity, mFragment.binding?.img2, 1, photos)
    })
    val img3ClickCommand = Command<Void>(Action {
        MNImageBrowser.showImageBrowser(mActivity, mFragment.binding?.img3, 2, photos)
    })

    /**
     * Called by RenewCommandAction with the matched package type. A salesModel of 1 routes to
     * package_detail with the type's display data and type 2. Any other salesModel fetches the
     * package detail for the subscription's rentalPackageId and renews with the first entry.
     */
    internal fun renew(pkg: Package.Detail) {


        if (pkg.salesModel == 1) {
            //跳转至套餐详情
            Router.build("package_detail")
                    .with("packageId", pkg.id)
                    .with("imgs", pkg.showImgs)
                    .with("mName", pkg.brand)
                    .with("gearbox", pkg.gearboxType)
                    .with("mPowerType", pkg.powerType)
                    .with("services", pkg.services)
                    .with("mDescription", pkg.description)
                    .with("start", pkg.startDelayDays)
                    .with("end", pkg.endDelayDays)
                    .with("type", 2)
                    .with("cityCode", pkg.cityCode)
                    .go(mActivity)
        } else {
            //分期套餐,直接请求下单
            XApiWithoutTemplate<PackageDetail>(mActivity)
                    .setRequest(Api.instance.service.findPackageDetail(FindPackageRequest(getSubscribedPackage().rentalPackageId.toInt())))
                    .onSuccess {
                        if (it.isSuccess()) {
                            if (it.list.isNotEmpty()) {
                                // The first detail's id becomes the renew order's id, and the same
                                // detail supplies the names and prices for the payment screen.
                                renewOrder(it.list[0].id, it.list[0])
                            } else {
                                mActivity.showError("无法续费该套餐,可能是套餐已下架")
                            }
                        } else {
                            mActivity.showError(it.errMsg)
                        }
                    }
                    .execute()
        }
    }

    /**
     * Creates a renew order that pairs the package detail id with the subscription id. On success
     * it routes to billPayment with the order id returned by the server.
     */
    private fun renewOrder(id: Int, pkg: PackageDetail.Detail) {
        XApiWithoutTemplate<FissionOrderId>(mActivity)
                .setRequest(Api.instance.service
                        .renewOrder(RenewOrderRequest(id, getSubscribedPackage().id.toInt())))
                .setLoadingMessage("正在创建交易")
                .onSuccess {
                    if (it.isSuccess()) {
                        //跳转至付款界面
                        val pkgName = when (pkg.salesModel) {
                            1 -> pkg.name
                            2 -> "以租代购套餐续费"
                            3 -> "先租后买套餐续费"
                            else -> "套餐"
                        }
                        // The detail line is the label, a comma, then a per-model suffix. For
                        // example, salesModel 2 with monthlyPay 1500 gives the label, a comma and
                        // a monthly-pay text ending in ¥1500, while salesModel 1 appends the raw
                        // balance.
                        val detail = "$pkgName," + when (pkg.salesModel) {
                            1 -> "${pkg.balance}"
                            2 -> "月付:¥${pkg.config.monthlyPay}"
                            3 -> "月付:¥${pkg.config.monthlyPay}"
                            else -> "Fission订单"
                        }
                        // Follows the same cases as the detail line: balance for model 1,
                        // monthlyPay as a Double for models 2 and 3, and 0.0 for anything else.
                        val totalFee = when (pkg.salesModel) {
                            1 -> pkg.balance
                            2 -> pkg.config.monthlyPay.toDouble()
                            3 -> pkg.config.monthlyPay.toDouble()
                            else -> 0.0
                        }

                        Router.build("billPayment")
                                .with("orderId", it.id)
                                .with("type", 2)
                                .with("carName", pkg.name)
                                .with("pkgName", pkgName)
                                .with("detail", detail)
                                .with("totalFee", totalFee)
                                .go(mActivity)
                    } else {
                        // The failure result "10008" routes to the payDeposit screen instead of
                        // showing a message; every other failure shows errMsg.
                        when (it.result) {
                            "10008" -> {
                                Router.build("payDeposit").go(mActivity)
                            }
                            else -> {
                                mActivity.showError(it.errMsg)

                            }
                        }

                    }
                }
                .execute()
    }

    /**
     * Fills the screen from the cached subscription and starts the per-vehicle requests. The
     * sharing detail and wallet requests at the end run even when the package branch is skipped.
     */
    fun initData() {
        val subscribedPackage = getSubscribedPackage()
        if (subscribedPackage != null) {
            userPackageId = subscribedPackage.id

            // A nextUseTime of 0 or less means no next use is set, and the field is shown empty.
            if (subscribedPackage.nextUseTime > 0) {
                nextOrderTime.set(DateUtils.formatDate(subscribedPackage.nextUseTime, "MM-dd HH:mm"))
            } else {
                nextOrderTime.set("")
            }

            carImg.set(subscribedPackage.carImg)
            carLicensePlate.set(subscribedPackage.licenseNum)
            maintainDays.set("" + DateUtils.formatBeforeDate(subscribedPackage.expireTime, subscribedPackage.currentTime))
            // Turns the power fraction into a whole percent through BigDecimal of its string form,
            // rounding half up. For example, 0.456 becomes 45.6 and then 46, and 0.125 becomes
            // 12.5 and then 13.
            maintainFuel.set("" + BigDecimal("${subscribedPackage.powerPercent}")
                    .multiply(BigDecimal("100"))
                    .setScale(0, BigDecimal.ROUND_HALF_UP)
                    .toInt())
            // An isFree of 1 shows the idle label; any other value shows the in-use label.
            carStatus.set(if (subscribedPackage.isFree == 1) "空闲中" else "使用中")
            sharing.set(subscribedPackage.isShare == 1)
            lastOrderAddress.set(if (subscribedPackage.locationName.isEmpty()) "暂无位置信息" else subscribedPackage.locationName)
            // location is read as [longitude, latitude]: index 1 becomes the latitude and index 0
            // the longitude. A location with fewer than two entries fails here.
            mFragment.addStation(LatLng(subscribedPackage.location[1].toDouble(), subscribedPackage.location[0].toDouble()))

            // Both requests are keyed on the vehicle's vinNum and return independently.
            // loadParkingInfo may overwrite the lastOrderAddress set just above.
            loadParkingInfo(subscribedPackage.vinNum)
            getLastOrder(subscribedPackage.vinNum)

            // The listener captures this package's id; it is set once per initData call. sharing
            // holds the server's state, so only a change by the user asks the server, not the
            // binding putting the switch back.
            mFragment.binding?.sharingSwitch!!.setSwitchCheckedChangeListener { _, isShare ->
                if (isShare != sharing.get()) switchShareState(isShare, subscribedPackage.id)
            }
        }
        getSharingDetail()
        updateWalletInfo()
    }


    /**
     * Sends 1 for sharing on and 0 for off, without a loading indicator. The sharing field is only
     * changed once the server answers.
     */
    internal fun switchShareState(isShare: Boolean, id: Long) {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service
                        .toggleShareState(ToggleShareRequest(id, if (isShare) 1 else 0)))
                .showLoading(false)
                .onSuccess {
                    // On failure the switch is turned back so it matches the server's unchanged
                    // state: sharing still holds it, so it is notified to rebind the switch.
                    if (!it.isSuccess()) {
                        mActivity.showError(it.errMsg)
                        sharing.set(!isShare)
                        sharing.notifyChange()
                    } else {
                        // On success, sharing takes the new state, so later listener calls
                        // carrying the same value do not send another request.
                        sharing.set(isShare)
                    }
                }
                .execute()
    }

    /**
     * Fills the shared-hours text and the coupon hint from the sharing detail, without a loading
     * indicator.
     */
    private fun getSharingDetail() {
        XApi<SharingDetail>(mActivity)
                .setRequest(Api.instance.service.getSharingDetail())
                .showLoading(false)
                .onSuccess {
                    sharingHour.set("" + it.sharedHours)
                    sharingHint.set(it.couponDesp)
                }
                .execute()
    }


    /**
     * Only taskRevenue from the wallet response is used, written as text into taskBalance; a
     * failed response shows errMsg.
     */
    private fun updateWalletInfo() {
        XApiWithoutTemplate<Wallet>(mActivity)
                .setRequest(Api.instance.service.updateBalance(BaseRequest()))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        taskBalance.set("" + it.taskRevenue)
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getLastOrder(vinNum: String) {
        XLog.d("lastOrder:$vinNum")
        // On success, it shows the last-order block and fills the user name. It builds the avatar
        // URL from BASE_URL and the mobile number, and formats stopTime as epoch milliseconds into
        // month, day, hour and minute.
        XApiWithoutTemplate<LastOrder>(mActivity)
                .setRequest(Api.instance.service.getLastOrder(ParkInfoRequest(vinNum)))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        isNeedShowLastOrder.set(true)
                        lastUserName.set(it.userName)
                        // The mobile number is only used to request a safe number for calling; the
                        // phone number itself is never stored for dialing.
                        callOwner(it.mobileNo)
                        lastUserHead.set("${Constants.BASE_URL}userImage/getIma.c?mobileNo=${it.mobileNo}")
                        lastOrderTime.set(SimpleDateFormat("MM月dd日 HH:mm").format(Date(it.stopTime)))
                    } else {
                        isNeedShowLastOrder.set(false)
                    }
                }
                .execute()
    }


    private fun callOwner(mobileNo: String) {
        XApiWithoutTemplate<SafeNumber>(mActivity)
                .setRequest(Api.instance.service.getSafeNumber(SafeNumberRequest(mobileNo)))
                .onSuccess {
                    lastPhone = it.safeNumber
                }.execute()
    }

    /**
     * A failed response changes nothing. A null photos list also leaves the earlier photos and
     * image fields as they were, though the address is still updated.
     */
    private fun loadParkingInfo(vinNum: String) {
        XApiWithoutTemplate<ParkingInfo>(mActivity)
                .setRequest(Api.instance.service.getParkingInfo(ParkInfoRequest(vinNum)))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess()) {
                        it.photos?.apply {
                            // photos is cleared and refilled, so the browser always shows the
                            // latest list in full.
                            photos.clear()
                            photos.addAll(this)
                            // With fewer than three photos, the image fields past the last photo
                            // keep whatever values they held before.
                            forEachIndexed { index, it ->
                                parkImgs[index].set(it)
                            }
                        }
                        // An empty location name shows the no-location text instead of a blank.
                        lastOrderAddress.set(if (it.name.isEmpty()) "暂无位置信息" else it.name)
                    }
                }
                .execute()
    }


    /**
     * Reads the package object that Cache holds under subscribed_package and casts it. initData,
     * renew, renewOrder and getNextUseTime each re-read it here rather than keeping a copy.
     */
    internal fun getSubscribedPackage(): SubscribedPackage.Package {
        return Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package
    }

    fun getNextUseTime() {
        // This follows the same rule as initData: a nextUseTime of 0 or less clears nextOrderTime.
        if (getSubscribedPackage()?.nextUseTime!! > 0) {
            nextOrderTime.set(DateUtils.formatDate(getSubscribedPackage()?.nextUseTime, "MM-dd HH:mm"))
        } else {
            nextOrderTime.set("")
        }
    }

    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        // Publishes a camera target through mapStatus for the bound map, with the given position
        // and zoom and two zero values passed to AnimateCameraWrapper.
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }
}
