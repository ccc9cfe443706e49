/*
 * Drives the main map screen of a car rental flow. It loads nearby cars or the rented car, then
 * takes the user from the main button through deposit, owner-contact and acknowledgement requests
 * to an active rental, keeping a running clock and fee in observable fields that the fragment
 * binds. Network calls go through XApi or XApiWithoutTemplate builders, whose onSuccess handlers
 * branch on result codes and chain to the next step. Order ids are written both to local fields
 * and to the imported curCarId and curOrderId extensions, and the shared state extension holds the
 * screen mode. Map requests enter through fetchCarProject, which initCarFetchProject must
 * subscribe before emissions take effect. Two Rx intervals tied to the activity's destroy refresh
 * the order each minute and the clock each second.
 */
package com.ixrolix.beehive.viewModel.main

import android.Manifest
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.design.widget.BottomSheetBehavior
import com.afollestad.materialdialogs.MaterialDialog
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApi
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.dialog.WebDialog
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.common.extension.getConfig
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.myLatLng
import com.ixrolix.beehive.common.extension.markers
import com.ixrolix.beehive.common.extension.state
import com.ixrolix.beehive.common.extension.curCarId
import com.ixrolix.beehive.common.extension.curOrderId
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.entity.Car
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.OrderDetail
import com.ixrolix.beehive.entity.ParkingInfo
import com.ixrolix.beehive.entity.RentalAck
import com.ixrolix.beehive.entity.SafeNumber
import com.ixrolix.beehive.entity.TerminateAck
import com.ixrolix.beehive.entity.UseCarTips
import com.ixrolix.beehive.entity.User
import com.ixrolix.beehive.entity.UserStatus
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.CarRequest
import com.ixrolix.beehive.requestEntity.ParkInfoRequest
import com.ixrolix.beehive.requestEntity.RefreshOrderRequest
import com.ixrolix.beehive.requestEntity.ReqTerminateRequest
import com.ixrolix.beehive.requestEntity.RequestRentalRequest
import com.ixrolix.beehive.requestEntity.SafeNumberRequest
import com.ixrolix.beehive.ui.main.fragment.GoFragment
import com.ixrolix.beehive.util.AlertUtil
import com.ixrolix.beehive.util.Cache
import com.ixrolix.beehive.util.RxUtil
import com.ixrolix.beehive.viewModel.rental.CarControlViewModel
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * Holds screen state for GoFragment: mActivity hosts dialogs, routing and requests, while
 * mFragment supplies the selected car and the binding.
 */
class GoViewModel(val mActivity: BaseActivity<*>, internal val mFragment: GoFragment) {

    enum class STATE {
        RENTING, //正在用车
        RELEASE, //等待用车
        WAIT_COMMENT,
    }

    /**
     * Id of the car in the current rental, set by rentalAck or checkOrderStatus and sent with the
     * return route.
     */
    var currentRentCarId: String = ""

    /**
     * Each set asks the bound map to animate its camera; moveTo, moveAndZoom and moveZoomAndScroll
     * are the writers.
     */
    val mapStatus = ObservableField<AnimateCameraWrapper>()

    /**
     * Distance driven in this order, derived in refreshOrder and shown by the once-a-second timer.
     */
    var currentOrderDistance: Double = 0.0
    /**
     * Elapsed rental seconds: the timer adds one per tick, and refreshOrder recomputes it from the
     * order start time each minute.
     */
    private var rentSeconds: Int = 0
    /**
     * Kept so that restarting disposes the previous interval instead of running two side by side.
     */
    private var refreshTaskDisposable: Disposable? = null
    private var timerDisposable: Disposable? = null
    private var currentOrderId: Int = 0
    var currentOrderLatitude: Double = 0.0
    var currentOrderLongitude: Double = 0.0
    /**
     * Owner number taken from the order tips; connectOwner does nothing while it is blank.
     */
    private var ownerMobileNo: String = ""

    /**
     * Cars shown as individual markers; getCarCluster and getCarInfo replace the whole list.
     */
    val cars = ObservableField<List<Car.CarDetail>>(mutableListOf())
    /**
     * Grouped cars keyed by parkId, filled by getCarCluster and emptied by getCarInfo when only
     * the rented car is shown.
     */
    val carClusters = ObservableField<MutableMap<Int, List<Car.CarDetail>>>(hashMapOf())
    val currentRentalTime = ObservableField<String>("已租用0分0秒 0公里")

    val btnText = ObservableField<String>("立即用车")

    var btnAuthText = ObservableField<String>("")
    var tvAuthText = ObservableField<String>("")

    var userStatusVisible = ObservableBoolean(false)
    var buttonStatusVisible = ObservableBoolean(false)

    var userStatus = ObservableField<UserStatus>()

    val currentRentalCost = ObservableField<String>("费用 0.0 元")
    /**
     * Set by initNextTime and read by getCarInfo to decide whether the tips banner shows.
     */
    var hasTips = false
    val orderUseCarTips = ObservableField<String>("")
    val isShowUseCarTips = ObservableBoolean(false)

    val parkImg1 = ObservableField<String>()
    val parkImg2 = ObservableField<String>()
    val parkImg3 = ObservableField<String>()
    val location = ObservableField<String>()
    public val photos = arrayListOf<String>()
    /**
     * Lets loadParkingInfo fill the three image fields by index.
     */
    private var parkImgs: Array<ObservableField<String>> = arrayOf(parkImg1, parkImg2, parkImg3)

    /**
     * Car id the current CarControlViewModel was built for; initControlCenter compares against it
     * to avoid rebinding.
     */
    var currentControllerId: String = ""

    var myLocationLatLng: LatLng? = null

    /**
     * Largest straight-line distance in metres at which goCommand offers the agreement instead of
     * navigation; the init block replaces this default with the config value when one is present.
     */
    var minRentDistance = 1000

    init {
        mActivity.getConfig()?.configs?.let {
            minRentDistance = it.RENT_DISTANCE_LIMIT
        }
    }

    /**
     * Read by goCommand to choose between the selected car and a nearby search; rentalAck clears
     * it.
     */
    val isOpen = ObservableBoolean(false)

    /**
     * Carries scope and map-centre pairs from fetchCarInfo to the debounced subscriber; as a
     * PublishSubject it drops pairs sent before initCarFetchProject subscribes.
     */
    var fetchCarProject: PublishSubject<Pair<String, LatLng>> = PublishSubject.create()

    /**
     * Uses the number stored by initNextTime, so it does nothing until order tips have been read.
     */
    val connectOwner = Command<Void>(Action {
        if (!ownerMobileNo.isNullOrBlank()) {
            callOwner(ownerMobileNo)
        }
    })

    /**
     * Does nothing until myLocationLatLng is set; otherwise it zooms to level 16 there.
     */
    val toMyLocationCommand = Command<Void>(Action {
        myLocationLatLng?.let {
            moveAndZoom(it, 16f)
        }
    })

    val callCommand = Command<Void>(Action { mActivity.showCallDialog() })

    val goCommand = Command<Void>(Action {
        if (mActivity.checkAndLogin()) {
            // Needs both the panel open and a selected car; otherwise the nearby search below
            // runs.
            if (isOpen.get() && mFragment.currCar != null) {
                // calculateLineDistance returns metres, so with the default limit a car 800 m away
                // gets the agreement dialog and one 1200 m away gets the navigation prompt.
                if (AMapUtils.calculateLineDistance(myLatLng, LatLng(mFragment.currCar!!.latitude, mFragment.currCar!!.longitude)) <= minRentDistance) {
                    WebDialog(mActivity, mFragment.currCar!!.agreement!!.url, "用车协议", "同意").apply {
                        setOnClick {
                            requestRental(mFragment.currCar!!.carId)
                        }
                    }.show()
                } else {
                    MaterialDialog.Builder(mActivity)
                            .title("距离车辆过远")
                            .content("是否开始导航")
                            .positiveText("导航")
                            .negativeText("取消")
                            .onPositive { dialog, _ ->
                                dialog.dismiss()
                                Router.build("navigation").with("startLatLng", myLatLng).with("endLatLng", LatLng(mFragment.currCar!!.latitude, mFragment.currCar!!.longitude)).go(mActivity)
                            }
                            .show()
                }
            } else {
                // With no car chosen, it searches with a fixed scope of 1000 around
                // myLocationLatLng and jumps to the first enabled car.
                XApiWithoutTemplate<Car>(mActivity)
                        .setRequest(Api.instance.service.fetchCar(CarRequest("${myLocationLatLng?.latitude}", "${myLocationLatLng?.longitude}", "1000")))
                        .setLoadingMessage("正在查找附近车辆")
                        .showLoading(true)
                        .onSuccess {
                            // Cars whose isEnable is not 1 are skipped; an empty or fully disabled
                            // list shows the no-car error.
                            it.cars.firstOrNull { it.isEnable == 1 }?.let {
                                selectCar(it)
                            } ?: kotlin.run {
                                mActivity.showError("附近无可用车辆")
                            }
                        }.execute()
            }
        }
    })

    /**
     * Finds the map marker for a car and highlights it. Cars shown in a parking group are keyed as
     * "station" plus parkId, so parkId 7 gives "station7", and for those the car detail is also
     * opened, because the marker stands for the group. A missing marker shows a retry error.
     */
    internal fun selectCar(car: Car.CarDetail) {
        var carId: String = car.carId
        if (car.parkId != -1 && car.showTogether == 1) {
            carId = "station${car.parkId}"
        }
        val marker: Marker? = markers[carId]
        marker?.let {
            mFragment.handleCarSelected(marker)
            if (car.parkId != -1 && car.showTogether == 1) {
                mFragment.goCarDetail(car)
            }
        } ?: kotlin.run {
            mActivity.showError("获取车辆错误,请重试")
        }
    }

    /**
     * Expects mFragment.currCar to be set; it routes navigation from myLatLng to that car.
     */
    val naviCommand = Command<Void>(Action {
        Router.build("navigation").with("startLatLng", myLatLng).with("endLatLng", LatLng(mFragment.currCar!!.latitude, mFragment.currCar!!.longitude)).go(mActivity)
    })

    /**
     * A logged-in user with a user object confirms in a dialog before the return route opens with
     * currentRentCarId; without the user object, the login page opens instead.
     */
    val returnCommand = Command<Void>(object : Action {
        override fun run() {
            if (mActivity.checkLogin()) {
                if (mActivity.user != null) {
                    AlertUtil.getInstance().showConfirmTipAlert(mActivity, "在车上?", "确定后车辆将锁定闲置，并发起还车流程，确定在车上吗?", "取消", "确定", object : AlertUtil.AlertUtilCallBack {

                        override fun onCancel() {}

                        override fun onDone() {
                            Router.build("RETURN").with("carId", currentRentCarId).go(mActivity)
                        }
                    })
                } else {
                    mActivity.go("login")
                }
            }
        }
    })

    /**
     * Routes by the loaded userStatus. Audit status 0 or 3 opens license authentication, and 1
     * with license status 2 opens the status page. Status 2 or 4 does nothing. Any other case
     * opens deposit payment only when depositStatus is 0 or 2. Before userStatus is loaded, every
     * comparison sees null, so the chain reaches the deposit check with null and nothing happens.
     */
    val authCommand = Command<Void>(Action {
        if (userStatus.get()?.userAuditStatus != 0) {
            if (userStatus.get()?.userAuditStatus == 1 && userStatus.get()?.driverLicenseStatus == 2) {
                Router.build("authenticationStatus").with("status", 1).go(mActivity)
            } else if (userStatus.get()?.userAuditStatus == 3) {
                mActivity.go("licenseAuthentication")
            } else if (userStatus.get()?.userAuditStatus != 2 && userStatus.get()?.userAuditStatus != 4) {
                when (userStatus.get()?.depositStatus) {
                    0 -> {
                        mActivity.go("payDeposit")
                    }
                    2 -> {
                        mActivity.go("payDeposit")
                    }
                }
            }
        } else {
            mActivity.go("licenseAuthentication")
        }
    })

    /**
     * Fetches the user status and sets the prompt text, the button text and both visibility flags.
     * The flags are cleared first, so a status that needs no prompt hides the banner. The deposit
     * check runs before the audit check, so when both match the audit text wins: deposit 0 with
     * audit 0 ends on the license prompt. Audit 2 or 4 shows text without a button. When the user
     * is not logged in, no request is made and the banner hides.
     */
    fun getAuthInfo() {
        if (mActivity.checkLogin()) {
            XApi<UserStatus>(mActivity)
                    .setRequest(Api.instance.service.getUserStatus())
                    .showLoading(false)
                    .onSuccess {
                        userStatus.set(it)
                        userStatusVisible.set(false)
                        buttonStatusVisible.set(false)

                        when (it.depositStatus) {
                            0 -> {
                                tvAuthText.set("您还未缴纳押金，暂时无法用车")
                                btnAuthText.set("去交押金")
                                userStatusVisible.set(true)
                                buttonStatusVisible.set(true)
                            }
                            2 -> {
                                tvAuthText.set("您的押金不足，暂时无法用车")
                                btnAuthText.set("去交押金")
                                userStatusVisible.set(true)
                                buttonStatusVisible.set(true)
                            }
                        }

                        when (it.userAuditStatus) {
                            0 -> {
                                tvAuthText.set("您的驾照信息还未认证，暂时无法用车")
                                btnAuthText.set("立即认证")
                                userStatusVisible.set(true)
                                buttonStatusVisible.set(true)
                            }
                            1 -> if (it.driverLicenseStatus == 2) {
                                tvAuthText.set("您的驾照即将过期，请尽快更新")
                                btnAuthText.set("立即更新")
                                userStatusVisible.set(true)
                                buttonStatusVisible.set(true)
                            }
                            3 -> {
                                tvAuthText.set("您的身份信息审核未通过，请重新提交")
                                btnAuthText.set("重新提交")
                                userStatusVisible.set(true)
                                buttonStatusVisible.set(true)
                            }
                            2, 4 -> {
                                tvAuthText.set("您的驾照正在审核中,请耐心等待")
                                buttonStatusVisible.set(false)
                                userStatusVisible.set(true)
                            }
                        }
                    }.execute()
        } else {
            userStatusVisible.set(false)
        }
    }

    /**
     * Shows only the given car: clusters are emptied, cars becomes a one-item list, the fragment's
     * current car is replaced and parking info is loaded. While renting, the camera follows the
     * car. The tips banner shows only when tips exist and isMyCar is 0; any result other than
     * "10000" hides it and shows errMsg.
     */
    private fun getCarInfo(carId: String) {
        XApiWithoutTemplate<Car.CarDetail>(mActivity)
                .setRequest(Api.instance.service.getCarDetail(RequestRentalRequest(carId)))
                .showLoading(false)
                .onSuccess {
                    if (it.result == "10000") {
                        isShowUseCarTips.set(hasTips && it.isMyCar == 0)
                        carClusters.set(hashMapOf())
                        cars.set(listOf(it))
                        mFragment.currCar = it
                        loadParkingInfo(it)
                        if (state.get() == STATE.RENTING)
                            moveTo(LatLng(it.latitude, it.longitude))
                    } else {
                        isShowUseCarTips.set(false)
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

    /**
     * True once anything is cached under "subscribed_package"; requestRental reads it to pick the
     * deposit path.
     */
    private fun isSubscribed(): Boolean {
        return Cache.get(mActivity).getAsObject("subscribed_package") != null
    }

    /**
     * Gates renting on the deposit. A refund in progress blocks, and a balance at or above
     * defaultAmount proceeds. A lower balance proceeds only when isDepositFree is true and no
     * subscription is cached; every other case opens deposit payment. Example: balance 0,
     * isDepositFree true and nothing cached leads to getNextUseTime; the same with a cached
     * subscription leads to payDeposit.
     */
    internal fun requestRental(carId: String) {
        if (mActivity.checkAndLogin()) {
            XApiWithoutTemplate<Deposit>(mActivity)
                    .setLoadingMessage("正在获取押金状态")
                    .setRequest(Api.instance.service.fetchDeposit(BaseRequest()))
                    .onSuccess {
                        if (it.isSuccess) {
                            if (it.refundingId.isEmpty())
                                if (it.balance >= it.defaultAmount) {
                                    getNextUseTime(carId)
                                } else {
                                    if (it.balance > 0) {
                                        if (isSubscribed()) {
                                            mActivity.go("payDeposit")
                                        } else {
                                            if (it.isDepositFree) {
                                                getNextUseTime(carId)
                                            } else {
                                                mActivity.go("payDeposit")
                                            }
                                        }
                                    } else {
                                        if (it.isDepositFree) {
                                            if (isSubscribed()) {
                                                mActivity.go("payDeposit")
                                            } else {
                                                getNextUseTime(carId)
                                            }
                                        } else {
                                            mActivity.go("payDeposit")
                                        }
                                    }
                                }
                            else
                                mActivity.showError("您的押金正在退款,暂不能用车")
                        } else {
                            mActivity.showError(it.errMsg)
                        }
                    }.execute()
        }
    }

    /**
     * Requests the rental and routes on the result: "10000" enters the acknowledgement step,
     * "10004" shows the authentication prompt for the logged-in user, "10008" opens deposit
     * payment, and anything else shows errMsg.
     */
    internal fun doRequest(carId: String) {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.requestRental(RequestRentalRequest(carId)))
                .onSuccess {
                    when (it.result) {
                        "10000" -> rentalAck(carId, "正在请求")
                        "10004" -> toAuth(mActivity.user!!)
                        "10008" -> Router.build("payDeposit").go(mActivity)
                        else -> mActivity.showError(it.errMsg)
                    }
                }.execute()
    }

    /**
     * Asks for use-time tips for this user and car. When show is set, the user picks from the
     * dialog; otherwise the rental request goes straight out.
     */
    private fun getNextUseTime(carId: String) {
        XApi<UseCarTips>(mActivity)
                .setRequest(Api.instance.service.getNextUseTime(mActivity.user!!.userInfo.mobileNo, carId))
                .onSuccess {
                    if (it.show) {
                        val items = listOf<String>("联系车主", "确认用车", "不用了")
                        // autoDismiss(false) keeps the dialog open after the call option, so the
                        // user can still confirm or cancel; those two dismiss it by hand.
                        MaterialDialog.Builder(mActivity)
                                .title("用车提醒")
                                .content(it.showMsg)
                                .items(items)
                                .autoDismiss(false)
                                .itemsCallback { dialog, _, which, _ ->
                                    when (which) {
                                        0 -> {
                                            callOwner(it.mobileNo)
                                        }
                                        1 -> {
                                            doRequest(carId)
                                            dialog.dismiss()
                                        }
                                        2 -> {
                                            dialog.dismiss()
                                        }
                                    }
                                }
                                .build()
                                .show()
                    } else {
                        doRequest(carId)
                    }
                }.execute()
    }

    /**
     * Exchanges the mobile number for the server's safeNumber, then requests CALL_PHONE;
     * CallOwnerPhoneCallback dials it or reports the refused permission.
     */
    internal fun callOwner(mobileNo: String) {
        XApiWithoutTemplate<SafeNumber>(mActivity)
                .setRequest(Api.instance.service.getSafeNumber(SafeNumberRequest(mobileNo)))
                .onSuccess {
                    RxPermissions(mActivity).request(Manifest.permission.CALL_PHONE)
                            .subscribe(CallOwnerPhoneCallback(this@GoViewModel, it.safeNumber))
                }
                .execute()
    }

    /**
     * Offers to open the authentication status page, passing the user's driverLicAuthState as the
     * status.
     */
    private fun toAuth(user: User) {
        MaterialDialog.Builder(mActivity)
                .title("您还未认证")
                .content("请先完成认证")
                .positiveText("去认证")
                .negativeText("取消")
                .onPositive { _, _ -> Router.build("authenticationStatus").with("status", user.userInfo.driverLicAuthState).go(mActivity) }
                .build()
                .show()
    }

    /**
     * Confirms the rental under a loading dialog that shows message. On "10005" it calls itself
     * again with the server's message, so the dialog stays up across repeats; the other codes
     * close it.
     */
    private fun rentalAck(carId: String, message: String) {
        AlertUtil.getInstance().showLoadingWithoutReopen(message)
        XApiWithoutTemplate<RentalAck>(mActivity)
                .setRequest(Api.instance.service.rentalAck(RequestRentalRequest(carId)))
                .onSuccess {
                    when (it.result) {
                        "10000" -> {
                            //检查是否需要显示用车提示
                            nextUseTimeTips()
                            AlertUtil.getInstance().closeLoading()
                            val behavior = BottomSheetBehavior.from(mFragment.binding.control)
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            // Ids go to both the shared extensions and the local fields: fetchCar
                            // and the terminate calls read curCarId, while refreshOrder reads
                            // currentOrderId.
                            curCarId = it.carId
                            currentRentCarId = it.carId
                            curOrderId = it.orderId
                            currentOrderId = it.orderId
                            setOpen(false)
                            // RENTING is set before fetchCar, so fetchCar loads only this car
                            // instead of nearby cars.
                            state.set(STATE.RENTING)
                            // The clock starts at zero until refreshOrder recomputes it from the
                            // order start time.
                            rentSeconds = 0
                            mFragment.fetchCar()
                            initControlCenter(it.carId, it.ifBlueTeeth == 1, it.authCode, it.bluetoothName)
                            // One refresh now; startRefreshOrder then repeats it each minute and
                            // starts the clock.
                            refreshOrder()
                            startRefreshOrder()
                        }
                        "10004" -> {
                            mActivity.showError("未认证")
                            AlertUtil.getInstance().closeLoading()
                        }
                        "10008" -> {
                            mActivity.showError("押金不足")
                            mActivity.closeLoading()
                        }
                        "10005" -> {
                            rentalAck(carId, it.message)
                        }
                        else -> {
                            mActivity.showError(it.errMsg)
                            AlertUtil.getInstance().closeLoading()
                        }
                    }
                }.showLoading(false)
                .execute()
    }

    /**
     * After renting starts, reads the order and, when its state is 1 and tips are attached, stores
     * them through initNextTime.
     */
    private fun nextUseTimeTips() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.checkOrderStatus(BaseRequest()))
                .showLoading(false)
                .onSuccess {
                    if (it.result == "10000") {
                        when (it.state) {
                            1 -> {
                                //检查next use time
                                it.orderUseCarTips?.let {
                                    initNextTime(it)
                                }
                            }
                        }
                    }
                }.execute()
    }

    /**
     * Stores the owner's number for connectOwner whatever show is, and records whether there is a
     * tip message.
     */
    private fun initNextTime(it: UseCarTips) {
        ownerMobileNo = it.mobileNo
        if (it.show) {
            hasTips = true
            orderUseCarTips.set(it.showMsg)
        } else {
            hasTips = false
        }
    }

    private fun refreshOrder() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.refreshOrder(RefreshOrderRequest(currentOrderId)))
                .onSuccess {
                    if (it.result == "10000") {
                        // BigDecimal built from the printed values keeps the difference exact:
                        // mileages 100.3 and 100.1 give 0.2, not the double result
                        // 0.19999999999999574.
                        currentOrderDistance = BigDecimal("${it.endMileage}").subtract(BigDecimal("${it.startMileage}")).toDouble()
                        curCarId = it.carId
                        // Resyncs the clock against current epoch milliseconds; a start 125000 ms
                        // ago yields 125 seconds.
                        rentSeconds = ((System.currentTimeMillis() - it.startTime) / 1000).toInt()
                        currentRentalCost.set("费用 ${it.fee} 元")
                        currentOrderLatitude = it.startLatitude.toDouble()
                        currentOrderLongitude = it.startLongitude.toDouble()
                    }
                }.showLoading(false)
                .execute()
    }

    /**
     * Each new pair restarts a 500 ms wait, so a burst of map moves triggers one fetchCar with the
     * last pair. Each call adds another subscriber.
     */
    fun initCarFetchProject() {
        fetchCarProject.debounce(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { it ->
                    fetchCar(it.first, it.second)
                })
    }

    /**
     * Restores the screen from the server's order. State 0 sets RELEASE. State 1 rebuilds a
     * running rental as rentalAck does, but also loads the car and its tips. State 2 opens bill
     * payment, and state 4 stores the ids and continues the return through requestToTerminate.
     * Other states, and results other than "10000", change nothing.
     */
    fun checkOrderStatus() {
        XApiWithoutTemplate<OrderDetail>(mActivity)
                .setRequest(Api.instance.service.checkOrderStatus(BaseRequest()))
                .onSuccess {
                    if (it.result == "10000") {
                        when (it.state) {
                            0 -> {
                                state.set(STATE.RELEASE)
                            }
                            1 -> {
                                currentOrderId = it.orderId
                                curOrderId = it.orderId
                                state.set(STATE.RENTING)
                                curCarId = it.carId
                                currentRentCarId = it.carId
                                rentSeconds = 0
                                it.orderUseCarTips?.let {
                                    initNextTime(it)
                                }
                                initControlCenter(it.carId, it.ifBlueTeeth == 1, it.authCode, it.bluetoothName)
                                getCarInfo(it.carId)
                                refreshOrder()
                                startRefreshOrder()
                            }
                            2 -> {
                                currentOrderId = it.orderId
                                curOrderId = it.orderId
                                Router.build("billPayment").with("orderId", it.orderId).go(mActivity)
                            }
                            4 -> {
                                currentOrderId = it.orderId
                                curOrderId = it.orderId
                                curCarId = it.carId
                                // curCarId is set just above because requestToTerminate and
                                // terminateAck both send it.
                                requestToTerminate()
                            }
                        }
                    }
                }.showLoading(false)
                .execute()
    }

    /**
     * Rebinds the control view model only when the car changes, so repeated order checks keep the
     * existing instance.
     */
    private fun initControlCenter(carId: String, ifBlueTeeth: Boolean, authCode: String, bluetoothName: String) {
        if (currentControllerId != carId) {
            currentControllerId = carId
            mFragment.binding.setControlViewModel(CarControlViewModel(mActivity, carId, ifBlueTeeth, authCode, bluetoothName))
        }
    }

    /**
     * Starts the return for curCarId: success moves into terminateAck, and "10006" or any other
     * failure shows an error.
     */
    private fun requestToTerminate() {
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setRequest(Api.instance.service.requestTerminate(ReqTerminateRequest(curCarId!!)))
                .setLoadingMessage("正在创建还车请求")
                .onSuccess {
                    if (it.isSuccess) {
                        terminateAck("正在处理")
                    } else {
                        when (it.result) {
                            "10006" -> {
                                mActivity.showError("此区域无法还车,请行驶至运营区域")
                            }
                            else -> {
                                mActivity.showError(it.errMsg)
                            }
                        }
                    }
                }.execute()
    }

    /**
     * tries starts at 1 and rises with each resend up to TerminateAck.TRIES. Success closes
     * loading and opens bill payment for the returned order, a request failure closes loading, and
     * running out of tries shows errMsg.
     */
    private fun terminateAck(message: String, tries: Int = 1) {
        AlertUtil.getInstance().showLoadingWithoutReopen(message)
        XApiWithoutTemplate<TerminateAck>(mActivity)
                .setRequest(Api.instance.service.terminateAck(ReqTerminateRequest(curCarId!!)))
                .showLoading(false)
                .onSuccess {
                    if (it.isSuccess) {
                        mActivity.closeLoading()
                        mActivity.showSuccess("还车成功")
                        Router.build("billPayment").with("orderId", it.orderId).go(mActivity)
                    } else if (tries < TerminateAck.TRIES) {
                        // Any other result resends the acknowledgement a little later with the
                        // returned message, so the loading stays up while the server finishes.
                        Observable.timer(TerminateAck.RETRY_SECONDS, TimeUnit.SECONDS).compose(RxUtil.io_main<Long>()).compose(RxUtil.bindOnDestroy<Long>(mActivity))
                                .subscribe { _ -> terminateAck(it.message ?: it.errMsg, tries + 1) }
                    } else {
                        mActivity.closeLoading()
                        mActivity.showError(it.errMsg)
                    }
                }.onFailure { mActivity.closeLoading() }
                .execute()
    }

    /**
     * Disposing the old interval first leaves a single refresher; both intervals end with the
     * activity through bindOnDestroy.
     */
    private fun startRefreshOrder() {
        refreshTaskDisposable?.dispose()
        startTimer()
        refreshTaskDisposable = Observable.interval(1, TimeUnit.MINUTES).compose(RxUtil.io_main<Long>()).compose(RxUtil.bindOnDestroy<Long>(mActivity))
                .subscribe({ refreshOrder() }, { it.printStackTrace() })
    }

    private fun startTimer() {
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS).compose(RxUtil.io_main<Long>()).compose(RxUtil.bindOnDestroy<Long>(mActivity))
                .subscribe({
                    // Example: 90060 becomes 90061 on a tick, giving day 1, hour 1, min 1 and sec
                    // 1. Day and hour are left out while zero, so 61 seconds shows only minutes
                    // and seconds.
                    rentSeconds++
                    val day = rentSeconds / 60 / 60 / 24
                    val hour = rentSeconds / 60 / 60 % 24
                    val min = rentSeconds / 60 % 60
                    val sec = rentSeconds % 60
                    // Prints up to two decimals without trailing zeros: 3.5 stays 3.5 and 2.0
                    // prints as 2.
                    val dis = DecimalFormat("###.##").format(currentOrderDistance)
                    currentRentalTime.set("已租用${if (day > 0) "${day}天" else ""}${if (hour > 0) "${hour}小时" else ""}${min}分${sec}秒 ${dis}公里")
                }, { it.printStackTrace() })
    }


    /**
     * Entry point for map changes; the pair goes through the debounce set up in
     * initCarFetchProject.
     */
    fun fetchCarInfo(pair: Pair<String, LatLng>) {
        fetchCarProject.onNext(pair)
    }

    /**
     * While renting, only the rented car is fetched, whatever the scope and centre.
     */
    fun fetchCar(scope: String, mapCenter: LatLng?) {
        if (state.get() != STATE.RENTING) {
            getCarsNearBy(scope, mapCenter)
        } else {
            getCarInfo(curCarId!!)
        }
    }

    /**
     * Results other than "10000" show errMsg and leave the current markers in place.
     */
    fun getCarsNearBy(scope: String, mapCenter: LatLng?) {
        XApiWithoutTemplate<Car>(mActivity)
                .setRequest(Api.instance.service.fetchCar(CarRequest("${mapCenter?.latitude}", "${mapCenter?.longitude}", scope)))
                .onSuccess {
                    if (it.result == "10000") {
                        getCarCluster(it.cars)
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .showLoading(false)
                .execute()
    }

    /**
     * Example: a car with parkId -1 or showTogether 0 stays single, while three cars with parkId 7
     * and showTogether 1 become carClusters[7] with three entries.
     */
    private fun getCarCluster(cars: List<Car.CarDetail>) {
        //不合并显示的车辆单独显示，其余按停车场分组
        val singleCars = cars.filter { it.parkId == -1 || it.showTogether == 0 }
        val carDetails = cars.filter { it.parkId != -1 && it.showTogether == 1 }.groupBy {
            it.parkId
        }
        this.cars.set(singleCars)
        carClusters.set(carDetails.toMutableMap())
    }

    fun moveTo(latLng: LatLng) {
        mapStatus.set(AnimateCameraWrapper(latLng, 0f, 0f, 0f))
    }

    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

    fun moveZoomAndScroll(latlng: LatLng, zoomLevel: Float, yPixel: Float) {
        mapStatus.set(AnimateCameraWrapper(latlng, zoomLevel, 0f, yPixel))
    }

    fun setOpen(open: Boolean) {
        isOpen.set(open)
    }

    /**
     * Loads the parking photos and name for the car. Every photo goes into photos, but only the
     * first three are copied to parkImg1 to parkImg3, so five photos fill all three fields and one
     * photo fills only parkImg1. A null photo list leaves both untouched, while the name is still
     * set.
     */
    private fun loadParkingInfo(car: Car.CarDetail) {
        XApiWithoutTemplate<ParkingInfo>(mActivity)
                .setRequest(Api.instance.service.getParkingInfo(ParkInfoRequest(car.carId)))
                .onSuccess {
                    if (it.result == "10000") {
                        it.photos?.let {
                            photos.clear()
                            photos.addAll(it)
                            var i = 0
                            while (i < it.size && i < parkImgs.size) {
                                parkImgs[i].set(it[i])
                                i++
                            }
                        }
                        location.set(it.name)
                    }
                }
                .showLoading(false)
                .execute()
    }
}
