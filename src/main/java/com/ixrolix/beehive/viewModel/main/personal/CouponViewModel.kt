/*
 * Backs a coupon list screen whose behaviour depends on the activity's type. On construction it
 * sends one of three coupon requests, chosen by that type, and on success replaces the rows with
 * one item view model per coupon, pre-checking the one whose id matches the activity's current
 * selection. Typing an activation code enables activation only while the code is non-empty. Every
 * row gets the same click listener through the OnItemBind. Outside type 1, a click either cancels
 * the selected coupon or returns the clicked one to the activity.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableList

import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.entity.CouponResponse
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.requestEntity.FissionOrderCouponRequest
import com.ixrolix.beehive.requestEntity.GoOrderCouponRequest
import com.ixrolix.beehive.ui.main.personal.wallet.CouponActivity

import io.reactivex.functions.Consumer

import me.tatarka.bindingcollectionadapter2.OnItemBind

class CouponViewModel(internal val mActivity: CouponActivity) {
    /**
     * Read once from the type at construction, so a later change to the activity's type does not
     * update it.
     */
    val isShowAdd = ObservableBoolean(mActivity.type == 1)
    val isActivateEnable = ObservableBoolean(false)
    var activateCode = ""
    val mItemViewModels: ObservableList<ItemCouponViewModel> = ObservableArrayList<ItemCouponViewModel>()
    val activateCodeChangeCommand = Command<String>(Consumer {
        activateCode = it
        // Typing "A" enables activation, and clearing back to "" disables it again.
        isActivateEnable.set(activateCode.isNotEmpty())
    })
    val activateCommand = Command<Void>(ActivateAction(this))
    private val onClick = object : OnItemClickListener {
        override fun onItemClick(item: CouponResponse.Coupon) {
            // Type 1 only lists coupons, so clicks there do nothing.
            if (mActivity.type != 1) {
                if (item.checked)
                    mActivity.cancelCoupon()
                else
                    mActivity.result(item)
            }
        }
    }
    /**
     * Every row uses item_coupon and receives the same onClick listener as an extra binding
     * variable.
     */
    val i = OnItemBind<ItemCouponViewModel> { itemBinding, _, _ ->
        itemBinding.set(BR.itemViewModel, R.layout.item_coupon)
                .bindExtra(BR.itemClick, onClick)
    }

    init {
        loadCoupon()
    }

    internal fun loadCoupon() {
        // Both request objects are built on every call, though only one is sent. The order id also
        // serves as the package id.
        val request = GoOrderCouponRequest()
        request.orderId = mActivity.orderId
        val fissionOrderCouponRequest = FissionOrderCouponRequest()
        fissionOrderCouponRequest.userPackageId = mActivity.orderId
        // type 1: all coupons, type 2: coupons for an order, otherwise: fission package coupons
        XApiWithoutTemplate<CouponResponse>(mActivity)
                .setRequest(
                        if (mActivity.type == 1)
                            Api.getInstance().service.getAllCoupon(BaseRequest())
                        else if (mActivity.type == 2)
                            Api.getInstance().service.getCoupon(request)
                        else
                            Api.getInstance().service.getFissionCoupon(fissionOrderCouponRequest))
                .onSuccess {
                    if (it.isSuccess) {
                        // Clearing first means a repeated load replaces the rows instead of
                        // duplicating them. A failed response keeps the old rows.
                        mItemViewModels.clear()
                        it.coupons.forEach {
                            val itemCouponViewModel = ItemCouponViewModel(it, mActivity.type != 1)
                            // Both flags are set: the observable one drives the row's display, and
                            // the entity flag is what onItemClick reads to choose between cancel
                            // and result.
                            itemCouponViewModel.checked.set(it.couponId == mActivity.currentSelectCouponId)
                            itemCouponViewModel.coupon.checked = it.couponId == mActivity.currentSelectCouponId
                            mItemViewModels.add(itemCouponViewModel)
                        }
                    }
                }.execute()
    }

    interface OnItemClickListener {
        fun onItemClick(item: CouponResponse.Coupon)
    }
}
