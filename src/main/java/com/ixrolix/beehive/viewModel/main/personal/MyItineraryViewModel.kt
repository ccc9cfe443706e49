/*
 * Loads the user's past orders into a list of ItineraryItemViewModel rows, paging by order id
 * rather than by offset. A refresh sends startId 0 and replaces the list; load-more sends the id
 * of the last order received and appends. startId is set from each non-empty page, so after an
 * empty page the next load-more asks from the same place. isLoading stops load-more from starting
 * a request while another is running.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Itinerary
import com.ixrolix.beehive.requestEntity.MyItineraryRequest
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 我的行程：历史订单，按 startId 分页（0 为第一页，之后传上一页最后一个订单的 id）
 */
class MyItineraryViewModel(private val mActivity: BaseActivity<*>) {

    val mItemViewModels: ObservableList<ItineraryItemViewModel> = ObservableArrayList<ItineraryItemViewModel>()

    val itemView: ItemBinding<ItineraryItemViewModel> = ItemBinding.of<ItineraryItemViewModel>(BR.itemViewModel, R.layout.item_itinerary)

    /**
     * Drives the swipe-refresh spinner: it is set to true only when a refresh starts, and to false
     * whenever a request ends.
     */
    val isRefreshing = ObservableField<Boolean>(false)

    /** 下一页的起点：已显示的最后一个订单 id */
    private var startId = 0L

    /** 请求进行中时不再加载下一页 */
    private var isLoading = false

    val onRefreshCommand = Command<Void>(Action { fetchItinerarys(true) })

    /**
     * The Int argument is not used; paging depends only on startId.
     */
    val onLoadMoreCommand = Command<Int>(Consumer<Int> {
        if (!isLoading) fetchItinerarys(false)
    })

    init {
        fetchItinerarys(true)
    }

    /**
     * refresh 为 true 时从第一页取并替换列表，否则取 startId 之前的一页追加
     */
    private fun fetchItinerarys(refresh: Boolean) {
        isLoading = true
        isRefreshing.set(refresh)
        XApiWithoutTemplate<Itinerary>(mActivity)
                .setRequest(Api.instance.service.fetchItinerarys(MyItineraryRequest(if (refresh) 0L else startId)))
                .onSuccess {
                    isLoading = false
                    isRefreshing.set(false)
                    if (it.isSuccess()) {
                        // A refresh clears the rows only once its answer succeeds, and startId is
                        // then reset from this page's last order.
                        if (refresh) mItemViewModels.clear()
                        // Each new row starts up to two reverse geocoding lookups from its
                        // constructor.
                        it.orders.forEach { order -> mItemViewModels.add(ItineraryItemViewModel(order, mActivity)) }
                        // 空页不改变 startId
                        if (it.orders.isNotEmpty()) startId = it.orders.last().orderId.toLong()
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .onFailure {
                    // A failed request leaves both the list and startId unchanged.
                    isLoading = false
                    isRefreshing.set(false)
                }
                .showLoading(false)
                .execute()
    }
}
