/*
 * Backs the package detail screen. On creation it loads the package list for the given id and the
 * pickup stations for the activity's city, and it wraps each package in an ItemPackageViewModel
 * for the list binding. Tapping a row makes it the single current selection. Pay, share and
 * create-order all read that selection, together with the time and location the activity pushes in
 * through updateTime and updateLocation. Paying checks login and fetches the deposit config, may
 * warn about a car type mismatch, then creates either a fission order or a renewal and hands the
 * result to the billPayment route.
 */
package com.ixrolix.beehive.viewModel.share

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList

import com.amap.api.maps.model.LatLng
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.AnimateCameraWrapper
import com.ixrolix.beehive.common.Constants
import com.ixrolix.beehive.common.ShareService
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showCallDialog
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.FissionOrderId
import com.ixrolix.beehive.entity.PackageDetail
import com.ixrolix.beehive.entity.Station
import com.ixrolix.beehive.entity.SubscribedPackage
import com.ixrolix.beehive.entity.SysConfig
import com.ixrolix.beehive.requestEntity.DepositConfigRequest
import com.ixrolix.beehive.requestEntity.FissionOrderRequest
import com.ixrolix.beehive.requestEntity.PackageRequest
import com.ixrolix.beehive.requestEntity.RenewOrderRequest
import com.ixrolix.beehive.requestEntity.StationsRequest
import com.ixrolix.beehive.ui.share.PackageDetailActivity
import com.ixrolix.beehive.util.Cache

import com.afollestad.materialdialogs.MaterialDialog
import com.chenenyu.router.Router

import io.reactivex.functions.Action

import me.tatarka.bindingcollectionadapter2.OnItemBind

class PackageDetailViewModel(private val mActivity: PackageDetailActivity, packageId: Int) {
    val mapStatus: ObservableField<AnimateCameraWrapper> = ObservableField()
    /**
     * The one selected row, or null until the first click. createOrder, doCreateOrder and
     * shareCommand all read it.
     */
    private var curSelectedItem: ItemPackageViewModel? = null
    /**
     * The location and time start as an empty string and 0. They are sent unchanged in the fission
     * request if the activity never updates them.
     */
    private var curSelectedLocation = ""
    private var curSelectedTime: Long = 0
    /**
     * Called by the activity when the user picks a travel time.
     */
    fun updateTime(timestamp: Long) {
        curSelectedTime = timestamp
    }
    /**
     * Called by the activity when the user picks a pickup location.
     */
    fun updateLocation(location: String) {
        curSelectedLocation = location
    }

    // type == 1：裂变订单，需选择出行日期和取车地点；否则为续约续租
    val salesModelString: ObservableField<String> = ObservableField()
    /**
     * Set once from the activity type at construction. Later changes to the type are not
     * reflected.
     */
    val showTimeAndLocationSelector: ObservableBoolean = ObservableBoolean(mActivity.type == 1)
    val mItemViewModels: ObservableList<ItemPackageViewModel> = ObservableArrayList<ItemPackageViewModel>()
    /**
     * Keeps at most one row selected. It clears the old row's flag before setting the new one, so
     * clicking the same row again leaves it selected.
     */
    private val onClick = object : OnItemClickListener {
        override fun onItemClick(item: ItemPackageViewModel) {
            curSelectedItem?.selected?.set(false)
            item.selected.set(true)
            curSelectedItem = item
        }
    }
    /**
     * Does nothing without a selection. It also does nothing unless checkAndLogin returns true,
     * and the deposit config check runs before any order is created.
     */
    private fun createOrder() {
        if (curSelectedItem == null) return
        if (mActivity.checkAndLogin()) {
            var showError = false
            // The config response matters only through isSuccess and its result string, which is
            // read as a number further down.
            XApiWithoutTemplate<SysConfig>(mActivity)
                    .setRequest(Api.instance.service.depositConfig(DepositConfigRequest("")))
                    .onSuccess {
                        if (it.isSuccess()) {
                            // An item is selected here, since createOrder returns early
                            // without one.
                            if (curSelectedItem!!.pkg.salesModel == 1) {
                                // Only rental packages (salesModel 1) whose car type differs from
                                // the cached subscription's series get the confirm dialog. "Yes"
                                // creates the order and "No" just closes it.
                                if (!showError && !isSamePackageType(curSelectedItem!!.pkg.vehicle.type, getSubscribedPackage()?.seriesId)) {
                                    val instance = MaterialDialog.Builder(mActivity)
                                            .content(mActivity.getString(R.string.message_warn_hint))
                                            .negativeText(R.string.no)
                                            .positiveText(R.string.yes)
                                            .onPositive { _, _ ->
                                                //租赁
                                                doCreateOrder()
                                            }.build()
                                    instance.show()
                                } else {
                                    // For example, a result of "3" sets showError, while "4" or an
                                    // empty string leave it false. In this branch the order is
                                    // created either way.
                                    if (it.result != "" && it.result.toInt() !in 4..5) {
                                        showError = true
                                    }
                                    doCreateOrder()
                                }
                            } else {
                                //套餐
                                doCreateOrder()
                            }
                        } else {
                            // A config request that reaches the server but is refused shows its
                            // message and creates no order.
                            mActivity.showError(it.errMsg)
                        }
                    }
                    .onFailure { }
                    .showLoading(false)
                    .execute()

        }
    }

    /**
     * Null when nothing is cached under "subscribed_package", as for a user ordering a first
     * package. A renewal needs the entry.
     */
    private fun getSubscribedPackage(): SubscribedPackage.Package? = Cache.get(mActivity).getAsObject("subscribed_package") as SubscribedPackage.Package?

    /**
     * Whether the chosen package's car type is the series of my subscribed package. With no
     * subscribed package there is no other car type, so no warning.
     */
    private fun isSamePackageType(vehicleType: Int, seriesId: Int?): Boolean = seriesId == null || vehicleType == seriesId

    /**
     * Type 1 sends a fission order with the package id, 0, and the picked location and time. Any
     * other type renews the cached subscribed package, whose id must be present or the !! throws.
     */
    private fun doCreateOrder() {
        XApiWithoutTemplate<FissionOrderId>(mActivity)
                .setRequest(when (mActivity.type) {
                    1 -> Api.instance.service.createFissionOrder(FissionOrderRequest(curSelectedItem?.pkg!!.id, 0, curSelectedLocation, curSelectedTime))
                    else -> Api.instance.service.renewOrder(RenewOrderRequest(curSelectedItem?.pkg!!.id, getSubscribedPackage()!!.id.toInt()))//续约续租
                })
                .setLoadingMessage("正在创建交易")
                .onSuccess {
                    if (it.isSuccess()) {
                        // The selection is expected to still be set when the response arrives,
                        // since nothing here clears it.
                        val curItem = curSelectedItem!!
                        // The display name uses the package's own name only for rental. Sales
                        // models 2 and 3 use fixed labels, and anything else falls back to a
                        // generic label.
                        val name =
                                when (curItem.pkg.salesModel) {
                                    1 -> curItem.pkg.name
                                    2 -> "以租代购套餐"
                                    3 -> "先租后买套餐"
                                    else -> "套餐"
                                }
                        // For example, salesModel 2 with firstPayment 5000 gives "以租代购套餐,首付:5000".
                        // Rental instead appends the row's current price.
                        val detail =
                                name + "," + when (curItem.pkg.salesModel) {
                                    1 -> curItem.curPrice.get()
                                    2 -> {
                                        "首付:" + curItem.pkg.config.firstPayment
                                    }
                                    3 -> "先租后买"
                                    else -> "Fission订单"
                                }
                        // Opens the payment page with type 2 and the new order id, then leaves
                        // this screen.
                        Router.build("billPayment")
                                .with("orderId", it.id)
                                .with("type", 2)
                                .with("carName", curItem.pkg.name)
                                .with("pkgName", name)
                                .with("packageId", curItem.pkg.id)
                                .with("detail", detail)
                                .with("totalFee", when (curItem.pkg.salesModel) {
                                    // Rental pays the package balance. Models 2 and 3 pay the
                                    // first payment, or the monthly payment when the first payment
                                    // is zero; for example, firstPayment "0" and monthlyPay 1999
                                    // give 1999.0.
                                    1 -> curItem.pkg.balance
                                    2, 3 -> (if (curItem.pkg.config.firstPayment.toDouble() == 0.toDouble()) curItem.pkg.config.monthlyPay else curItem.pkg.config.firstPayment).toDouble()
                                    else -> 0.0
                                })
                                .go(mActivity)
                        // exit is called right after navigation starts, so this screen is not left
                        // on top of the payment page.
                        mActivity.exit()
                    } else {
                        // Two result codes are routed to the deposit page or to an authentication
                        // prompt. Every other failure shows the server message.
                        if (it.result == "10008") {
                            Router.build("payDeposit").with("isFromFission", true).go(mActivity)
                        } else if (it.result == "10004") {
                            MaterialDialog.Builder(mActivity)
                                    .title("您还未认证")
                                    .content("请先完成认证")
                                    .positiveText("去认证")
                                    .negativeText("取消")
                                    .onPositive { _, _ -> Router.build("authenticationStatus").with("status", mActivity.user!!.userInfo.driverLicAuthState).go(mActivity) }
                                    .build()
                                    .show()
                        } else {
                            mActivity.showError(it.errMsg)
                        }
                    }
                }
                .execute()
    }

    init {
        // Each returned package becomes a row that keeps its list index. A refused request shows
        // the message and finishes the activity once it is dismissed.
        XApiWithoutTemplate<PackageDetail>(mActivity)
                .setRequest(Api.instance.service.packageDetail(PackageRequest(packageId)))
                .onSuccess {
                    if (it.isSuccess()) {
                        for (i in 0 until it.list.size) {
                            mItemViewModels.add(ItemPackageViewModel(mActivity, it.list[i], i))
                        }
                    } else {
                        mActivity.showError(it.errMsg) { mActivity.finish() }
                    }
                }
                .execute()
        // Stations load independently of the package request, so neither waits for the other.
        getStation()

        // A sales model outside 1 to 3 leaves the label unset.
        when (mActivity.salesModel) {
            1 -> salesModelString.set("纯租模式")
            2 -> salesModelString.set("以租代购")
            3 -> salesModelString.set("先租后买")
        }
    }

    /**
     * Rental rows use the rental layout and all others the sale layout. Both get the click
     * listener, but only sale rows get a 1-based index.
     */
    val itemBinding: OnItemBind<ItemPackageViewModel> = OnItemBind { itemBinding, position, item ->
        itemBinding.set(BR.itemViewModel,
                when (item.pkg.salesModel) {
                    1 -> R.layout.item_rental
                    else -> R.layout.item_sale
                }).bindExtra(BR.itemClick, onClick)
        if (item.pkg.salesModel != 1)
            itemBinding.bindExtra(BR.index, position + 1)
    }
    interface OnItemClickListener {
        fun onItemClick(item: ItemPackageViewModel)
    }

    val shareCommand: Command<Void> = Command(Action {
        // Type 1 shares the fission link. Every other type shares the promotion link. Nothing
        // is shared if no item is selected.
        val item = curSelectedItem ?: return@Action
        // The share text names the vehicle brand. The share runs only once subscribe is called.
        ShareService(mActivity).shareWebPage(
                if (mActivity.type == 1) {
                    "${Constants.BASE_URL}v1/invite/sharelog/fission?packageid=${item.pkg.id}"
                } else {
                    "${Constants.BASE_URL}v1/invite/sharelog/promotion?packageid=${item.pkg.id}"
                }, "邀您一起拼租 ${item.pkg.vehicle.brand} 车型 拼得就是省，约好一起去提车")
                .subscribe()
    })

    val callCommand: Command<Void> = Command(Action {
        mActivity.showCallDialog()
    })

    /**
     * Sends 1 together with the activity's city code. Refused or failed requests add no stations,
     * and no loading indicator is shown.
     */
    private fun getStation() {
        XApiWithoutTemplate<Station>(mActivity)
                .setRequest(Api.instance.service.getPickupStations(StationsRequest(1, mActivity.cityCode)))
                .onSuccess {
                    if (it.isSuccess()) {
                        mActivity.addStation(it.parks)
                    }
                }
                .showLoading(false)
                .execute()
    }

    val pickTimeCommand: Command<Void> = Command(Action { mActivity.showSheet() })
    /**
     * Entry point for the pay button; all checks happen inside createOrder.
     */
    val payCommand: Command<Void> = Command(Action {
        createOrder()
    })

    /**
     * Replacing the wrapper notifies bound views to move the map camera, with the last two
     * arguments fixed at 0.
     */
    fun moveAndZoom(latLng: LatLng, zoomLevel: Float) {
        mapStatus.set(AnimateCameraWrapper(latLng, zoomLevel, 0f, 0f))
    }

}
