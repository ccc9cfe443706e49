/*
 * Loads the balance records once at construction and shows each one through an item view model
 * bound to item_balance_detail. An activity type of -1 calls the endpoint that takes no type; any
 * other value is sent as the filter. After the items are added, it records the list position where
 * each new month label first appears. It then attaches a group decoration that draws a month
 * header at each of those positions. Grouping only compares each record with the one before it, so
 * a month gets a single header only when its records arrive next to each other.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.annotation.SuppressLint
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItem
import com.ixrolix.beehive.common.view.groupRecycler.group.GroupItemDecoration
import com.ixrolix.beehive.entity.BalanceDetail
import com.ixrolix.beehive.requestEntity.BalanceDetailRequest
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.BalanceDetailActivity
import me.tatarka.bindingcollectionadapter2.ItemBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class BalanceDetailViewModel(private val mActivity: BalanceDetailActivity) {

    /**
     * Items are only appended here and never cleared; this view model loads them once, from init.
     */
    val mItemViewModels: ObservableList<ItemBalanceDetailViewModel> = ObservableArrayList<ItemBalanceDetailViewModel>()
    // 6 is the generated binding variable id of the item view model
    val itemView = ItemBinding.of<ItemBalanceDetailViewModel>(BR.itemViewModel, R.layout.item_balance_detail)

    init {
        getBalanceDetail()
    }

    @SuppressLint("SimpleDateFormat")
    private fun getBalanceDetail() {
        // The type is read from the activity at request time, so it must be set before this view
        // model is constructed.
        XApiWithoutTemplate<BalanceDetail>(mActivity).setRequest(if (mActivity.type == -1) Api.getInstance().service.getBalanceDetailWithoutType(BaseRequest())
        else Api.getInstance().service.getBalanceDetailWithType(BalanceDetailRequest(mActivity.type)))
                .onSuccess {
                    if (it.isSuccess()) {

                        // Items are added in record order, so adapter position i shows records[i],
                        // which is what the monthList keys rely on.
                        it.records.forEach {
                            mItemViewModels.add(ItemBalanceDetailViewModel(it))
                        }

                        // monthList maps a list position to the month label that starts there, and
                        // flag holds the last label seen. For example, records in months A, A, B
                        // give the entries 0 to A and 2 to B.
                        val monthList = HashMap<Int, String>()
                        var flag = ""
                        for (i in 0 until it.records.size) {

                            // 日期月份
                            var date = Date(it.records[i].createTime)
                            // The pattern keeps only the year and month, so every record in the
                            // same calendar month gets the same label.
                            var selectDate = SimpleDateFormat("yyyy年MM月").format(date)
                            if (selectDate != flag) {
                                flag = selectDate
                                monthList.put(i, selectDate)
                            }
                        }
                        // The inflated group_invoice view is the header template; it is inflated
                        // without a parent because the decoration draws it itself.
                        mActivity.binding.list.addItemDecoration(GroupItemDecoration(mActivity, LayoutInflater.from(mActivity).inflate(R.layout.group_invoice, null), object: GroupItemDecoration.DecorationCallback {
                            override fun setGroup(groupList: MutableList<GroupItem>) {
                                // HashMap gives no position order, so the groups are added in
                                // whatever order the map iterates.
                                for (y in monthList) {
                                    val groupItem = GroupItem(y.key)
                                    groupItem.setData("name",y.value)
                                    groupList.add(groupItem)
                                }
                            }
                            override fun buildGroupView(groupView: View, groupItem: GroupItem) {

                                // Each header gets the month label stored under "name" by
                                // setGroup.
                                groupView.findViewById<TextView>(R.id.group_name).text = groupItem.getData("name") as String
                            }

                        }))
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

}
