/*
 * Drives the invoice order picker. getInvoiceOrders loads the orders and the min and max limits,
 * building one ItemInvoiceViewModel per order and adding month headers to the list. Row taps and
 * the select-all command keep orderIds and totalBalance in step. Every selection change ends in
 * refreshStatus, which rebuilds the select-all flag, the next-button state and the summary text
 * from those two fields. The next command either rejects a total below min or routes to the
 * request screen with the chosen ids and total.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.chenenyu.router.Router
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItem
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItemDecoration
import com.ixrolix.beehive.entity.Invoice
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.InvoiceActivity
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R

import io.reactivex.functions.Action

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

import me.tatarka.bindingcollectionadapter2.OnItemBind

class InvoiceViewModel {
    private val mActivity: InvoiceActivity
    /**
     * Ids of the selected orders, each held at most once; its fee is counted in totalBalance while
     * it is present.
     */
    val orderIds = arrayListOf<Int>()
    /**
     * Limits from the server's invoice config, set on each successful load; min is the smallest
     * total allowed to proceed.
     */
    var max: Double = 0.toDouble()
    var min: Double = 0.toDouble()
    /**
     * 合计信息
     */
    val totalInfo = ObservableField("0个行程 共0.0元")
    /**
     * 是否全选
     */
    val isSelectedAll = ObservableBoolean(false)
    /**
     * 下一步按钮是否可用
     */
    val isNextEnable = ObservableBoolean(false)
    /**
     * Sum of the fees of the orders in orderIds.
     */
    var totalBalance: Double = 0.toDouble()
    /**
     * 子行程布局
     */
    val mItemViewModels: ObservableList<ItemInvoiceViewModel> = ObservableArrayList<ItemInvoiceViewModel>()
    /**
     * Binds each row to item_invoice under the itemViewModel variable and passes onClick as
     * itemClick; onClick is declared further down but is only read when a row is bound, after
     * construction.
     */
    val itemView = OnItemBind<ItemInvoiceViewModel> { itemBinding, _, _ ->
        itemBinding.set(BR.itemViewModel, R.layout.item_invoice)
        itemBinding.bindExtra(BR.itemClick, onClick)
    }

    /**
     * 全选按钮点击事件
     */
    val selectAllCommand = Command<Void>(Action {
        // The current select-all state picks the direction: when not all rows are selected it
        // selects every row, otherwise it clears every row.
        if (!isSelectedAll.get()) {
            //全选
            for (model in mItemViewModels) {
                model.checked.set(true)
                if (!orderIds.contains(model.invoice.orderId)) {
                    orderIds.add(model.invoice.orderId)
                    // Sums via BigDecimal built from the decimal strings so binary rounding does
                    // not build up, e.g. 0.1 plus 0.2 gives 0.3 rather than 0.30000000000000004.
                    totalBalance = BigDecimal("" + totalBalance).add(BigDecimal("" + model.invoice.fee)).toDouble()
                }
            }
        } else {
            //全不选
            for (model in mItemViewModels) {
                model.checked.set(false)
                if (orderIds.contains(model.invoice.orderId)) {
                    // On a MutableList<Int> this removes the id by value, not by index.
                    orderIds.remove(model.invoice.orderId)
                    totalBalance = BigDecimal("" + totalBalance).subtract(BigDecimal("" + (model.invoice.fee))).toDouble()
                }
            }
        }
        refreshStatus()
    })

    constructor(mActivity: InvoiceActivity) {
        this.mActivity = mActivity
    }

    /**
     * Runs after every selection change; with no rows both sizes are 0, so the select-all flag is
     * set.
     */
    private fun refreshStatus() {
        isSelectedAll.set(orderIds.size == mItemViewModels.size)
        isNextEnable.set(orderIds.size > 0)
        totalInfo.set("${orderIds.size}个行程 共${totalBalance}元")
    }

    interface OnItemClickListener {
        fun onItemClick(item: ItemInvoiceViewModel)
    }

    private val onClick = object : OnItemClickListener {
        // Toggles the tapped row, then adds or removes its id and fee only when that changes
        // orderIds, so a fee is never counted twice.
        override fun onItemClick(item: ItemInvoiceViewModel) {
            item.checked.set(!item.checked.get())
            if (item.checked.get()) {
                if (!orderIds.contains(item.invoice.orderId)) {
                    orderIds.add(item.invoice.orderId)
                    totalBalance = BigDecimal("" + totalBalance).add(BigDecimal("" + item.invoice.fee)).toDouble()
                }
            } else {
                if (orderIds.contains(item.invoice.orderId)) {
                    orderIds.remove(item.invoice.orderId)
                    totalBalance = BigDecimal("" + totalBalance).subtract(BigDecimal("" + item.invoice.fee)).toDouble()
                }
            }
            refreshStatus()
        }
    }

    /**
     * 下一步按钮点击事件
     */
    val nextCommand = Command<Void>(Action {
        // For example, with min 10.0 a total of 9.5 shows the error and stays on this screen.
        if (totalBalance < min) {
            mActivity.showError("总金额大于${min}元才能开票")
        } else {
            Router.build("requestInvoice")
                    .with("totalBalance", totalBalance)
                    .with("orderIds", orderIds)
                    .go(mActivity)
        }
    })

    /**
     * 获取开票信息
     */
    @SuppressLint("SimpleDateFormat", "UseSparseArrays")
    fun getInvoiceOrders() {
        XApiWithoutTemplate<Invoice>(mActivity)
                .setRequest(Api.getInstance().service.getInvoiceOrders(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess()) {
                        max = it.config.max
                        min = it.config.min
                        // The old rows and their views are dropped before the new rows are built;
                        // each new ItemInvoiceViewModel starts its own address lookup.
                        mItemViewModels.clear()
                        mActivity.binding.list.removeAllViews()
                        mItemViewModels += it.orders.map {
                            ItemInvoiceViewModel(it, mActivity)
                        }
                        //构建父条目数据
                        val groupData = HashMap<Int, String>()
                        var topTitle = ""
                        // Marks the first position of each run of orders in the same month,
                        // reading stopTime as epoch milliseconds; months Mar, Mar, Apr give
                        // headers at positions 0 and 2, and a month that comes back after another
                        // gets a new header.
                        for (i in 0 until it.orders.size) {
                            val order = it.orders[i]
                            val date = Date(order.stopTime)
                            val title = SimpleDateFormat("yyyy年MM月").format(date)
                            if (title != topTitle) {
                                topTitle = title
                                groupData[i] = title
                            }
                        }
                        mActivity.binding.list.addItemDecoration(GroupItemDecoration(mActivity,
                                LayoutInflater.from(mActivity).inflate(R.layout.group_invoice, null),
                                object : GroupItemDecoration.DecorationCallback {
                                    // Each header stores its title under the key name, which
                                    // buildGroupView reads back into group_name.
                                    override fun setGroup(groupList: MutableList<GroupItem>) {
                                        for (entry in groupData.entries) {
                                            val item = GroupItem(entry.key)
                                            item.setData("name", entry.value)
                                            groupList.add(item)
                                        }
                                    }

                                    override fun buildGroupView(groupView: View, groupItem: GroupItem) {
                                        val groupName = groupView.findViewById<TextView>(R.id.group_name)
                                        groupName.text = groupItem.getData("name") as String
                                    }

                                }
                        ))
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }
}
