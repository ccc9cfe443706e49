/*
 * Dialog listener that calls withDraw on the view model whatever button index it receives.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.content.DialogInterface

internal class RequestWithdrawClickListener(val viewModel: ShareBalanceViewModel) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        viewModel.withDraw()
    }
}
