/*
 * Backs the promotion list. Construction immediately requests promotions for the cached city and
 * turns each returned item into a row view model in an observable list, which the item binding
 * renders with the item_promotion layout.
 */
package com.ixrolix.beehive.viewModel.main

import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.isSuccess
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.entity.Promotion
import com.ixrolix.beehive.requestEntity.PromotionRequest
import com.ixrolix.beehive.ui.main.personal.PromotionActivity
import com.ixrolix.beehive.util.Cache
import me.tatarka.bindingcollectionadapter2.ItemBinding

class PromotionViewModel(private val mActivity: PromotionActivity) {

    val mItemViewModels: ObservableList<ItemPromotionViewModel> = ObservableArrayList<ItemPromotionViewModel>()

    /** 6 为列表项绑定变量的 BR id */
    val itemView = ItemBinding.of<ItemPromotionViewModel>(BR.itemViewModel, R.layout.item_promotion)

    init {
        getPromotions()
    }

    private fun getPromotions() {
        mActivity.checkAndLogin()
        // The city code comes from Cache under city_code and falls back to "028" when nothing is
        // cached.
        XApiWithoutTemplate<Promotion>(mActivity).setRequest(Api.instance.service.getPromotions(PromotionRequest(Cache.get(mActivity).getAsString("city_code", "028"))))
                .onSuccess {
                    // Rows are appended in response order without clearing the list. A failed
                    // result shows errMsg instead and leaves the list unchanged.
                    if (it.isSuccess()) it.promotions.onEach { mItemViewModels.add(ItemPromotionViewModel(it, mActivity)) }
                    else mActivity.showError(it.errMsg)
                }
                .execute()
    }

}
