package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import com.ixrolix.beehive.BR
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.entity.Integral
import com.ixrolix.beehive.requestEntity.BaseRequest
import com.ixrolix.beehive.ui.main.personal.wallet.integral.IntegralActivity
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * The points page: the user's total and the goods that points buy, loaded once when created.
 */
class IntegralViewModel(val mActivity: IntegralActivity) {
    /**
     * Shows "0" until the first response arrives.
     */
    val total = ObservableField<String>("0")
    val items = ObservableArrayList<ItemIntegralViewModel>()
    // 6 is the generated binding variable id of the item view model
    val itemBinding = ItemBinding.of<ItemIntegralViewModel>(BR.itemViewModel, R.layout.item_integral)

    init {
        // Creating the model starts the request, so the activity must be ready to host it.
        getIntegral()
    }

    fun getIntegral() {
        // Each call gets a fresh handler; only retries reuse one.
        load(IntegralResultHandler(this))
    }

    /** Loads the points and goods into the given handler (a retry passes its own again). */
    internal fun load(handler: IntegralResultHandler) {
        XApiWithoutTemplate<Integral>(mActivity)
                .setRequest(Api.getInstance().service.getIntegral(BaseRequest()))
                .onSuccess(handler)
                .execute()
    }
}
