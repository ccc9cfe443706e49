/*
 * Handles a press on the exchange dialog: it posts an ExchangeRequest for the owner's integral id
 * through the shared Api service and hands a successful result to ExchangeSuccessCallback, which
 * receives this callback.
 */
package com.ixrolix.beehive.viewModel.main.personal

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.entity.ExchangeResult
import com.ixrolix.beehive.requestEntity.ExchangeRequest

internal class ExchangeConfirmCallback(internal val owner: ItemIntegralViewModel) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        // Which button was pressed is not checked.
        XApiWithoutTemplate<ExchangeResult>(owner.mActivity)
                .setRequest(Api.getInstance().service.exchange(ExchangeRequest(owner.integral.id)))
                .onSuccess(ExchangeSuccessCallback(this))
                .execute()
    }
}
