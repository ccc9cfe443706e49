/*
 * Drives the wallet screen. Construction sends two requests: one fills the balance and writes
 * share revenue straight into the bound layout, the other fills the deposit line and records any
 * refund in progress. Most commands only route to another page by name. The deposit command
 * depends on the refund state that updateDeposit sets: with a refund id it opens the refund
 * schedule, otherwise the pay-deposit page, so before the deposit answer arrives it opens
 * pay-deposit.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityWalletBinding
import com.ixrolix.beehive.entity.Deposit
import com.ixrolix.beehive.entity.Wallet
import com.ixrolix.beehive.requestEntity.BaseRequest
import io.reactivex.functions.Action

/**
 * The wallet home: the balance and share revenue from updateBalance, the deposit from
 * fetchDeposit, and one entry per wallet page.
 */
class WalletViewModel(private val mActivity: BaseActivity<ActivityWalletBinding>) {
    /**
     * Shows 0.0 until updateBalance succeeds.
     */
    val balance = ObservableField<String>("0.0")
    val deposit = ObservableField<String>()

    /**
     * The running deposit refund, "" when there is none; the deposit entry then shows its progress.
     */
    private var refundingId = ""

    val balanceDetailCommand = Command<Void>(Action { mActivity.go("balanceDetail") })
    val couponCommand = Command<Void>(Action { mActivity.go("coupon") })
    val integralCommand = Command<Void>(Action { mActivity.go("integral") })
    val shareBalanceCommand = Command<Void>(Action { mActivity.go("shareBalance") })
    // The invoice page is declared with a trailing space in its route.
    val invoiceCommand = Command<Void>(Action { mActivity.go("invoice ") })
    val depositCommand = Command<Void>(Action {
        if (refundingId.isNotEmpty()) {
            // The id is stored as text and passed on as a Long; text that is not a number becomes
            // 0.
            Router.build("refundSchedule").with("refundId", refundingId.toLongOrNull() ?: 0L).go(mActivity)
        } else {
            mActivity.go("payDeposit")
        }
    })

    init {
        updateBalance()
        updateDeposit()
    }

    private fun updateBalance() {
        // This request leaves showLoading at its default, while updateDeposit turns it off.
        XApiWithoutTemplate<Wallet>(mActivity)
                .setRequest(Api.instance.service.updateBalance(BaseRequest()))
                .onSuccess {
                    if (it.isSuccess) {
                        balance.set("${it.balance}")
                        // Share revenue goes directly into the TextView through the activity's
                        // binding rather than an observable field, so it appears only after this
                        // success.
                        mActivity.mViewBinding.shareBalance.text = "分享收入    累计${it.shareRevenue}元  本月${it.monthShareRevenue}元"
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }

    private fun updateDeposit() {
        XApiWithoutTemplate<Deposit>(mActivity)
                .showLoading(false)
                .setRequest(Api.instance.service.fetchDeposit(BaseRequest()))
                .onSuccess {
                    // On an unsuccessful answer nothing is shown and the deposit text stays unset.
                    if (it.isSuccess) {
                        // A null refundingId from the server is stored as an empty string, which
                        // means no refund.
                        refundingId = it.refundingId ?: ""
                        // A refund comes first: a non-empty refundingId shows the balance marked
                        // as refunding even when isDepositFree is true.
                        deposit.set(when {
                            refundingId.isNotEmpty() -> "押金    ${it.balance}元(退款中)"
                            it.isDepositFree -> "押金    已免押"
                            else -> "押金    ${it.balance}元"
                        })
                    }
                }
                .execute()
    }
}
