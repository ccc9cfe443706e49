/*
 * Validates the invoice form and submits it for the orders and total that the activity holds. The
 * title-type command sets isCompany, which decides both which fields are required and which
 * request is sent. commitCommand trims the three inputs and checks them in order: title, tax
 * number (company only), then email, showing the first one missing. Only when all checks pass does
 * commit build a company request carrying the tax number or a personal request, and send it with a
 * loading message.
 */
package com.ixrolix.beehive.viewModel.main.personal

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.mvvm.command.Command
import com.ixrolix.beehive.base.net.Api
import com.ixrolix.beehive.base.net.base.XApiWithoutTemplate
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.entity.BaseOldEntity
import com.ixrolix.beehive.requestEntity.RequestInvoiceRequest
import com.ixrolix.beehive.requestEntity.RequestInvoiceTaxRequest
import com.ixrolix.beehive.ui.main.personal.wallet.invoice.RequestInvoiceActivity
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * The invoice form for the trips picked on the invoice page: a personal invoice (title and email)
 * or a company one (with its tax number).
 */
class RequestInvoiceViewModel(private val mActivity: RequestInvoiceActivity) {
    val invoiceTitle = ObservableField<String>("")
    val taxIDNum = ObservableField<String>("")
    val email = ObservableField<String>("")
    /**
     * The amount text is fixed at construction from the activity's totalBalance.
     */
    val amount = ObservableField<String>("${mActivity.totalBalance}元")
    val isCompany = ObservableBoolean(false)

    /**
     * Receives the id of the checked title type: R.id.personal or R.id.company.
     */
    val titleTypeCommand = Command<Int>(Consumer {
        // Any checked id other than R.id.company, including R.id.personal, means a personal
        // invoice.
        isCompany.set(it == R.id.company)
    })

    val commitCommand = Command<Void>(Action {
        // orEmpty() treats a null field value as empty before trimming, so input made only of
        // whitespace also counts as missing.
        val title = invoiceTitle.get().orEmpty().trim()
        val tax = taxIDNum.get().orEmpty().trim()
        val mail = email.get().orEmpty().trim()
        when {
            title.isEmpty() -> mActivity.showError("请填写发票抬头")
            isCompany.get() && tax.isEmpty() -> mActivity.showError("请填写税号")
            mail.isEmpty() -> mActivity.showError("请填写邮箱")
            else -> commit(title, tax, mail)
        }
    })

    private fun commit(title: String, tax: String, mail: String) {
        // isCompany is read again here and picks the API call; for a personal invoice the trimmed
        // tax value is not sent.
        val request = if (isCompany.get()) {
            Api.getInstance().service.companyInvoiceApply(
                    RequestInvoiceTaxRequest(1, title, mActivity.orderIds, mail, 0, "", mActivity.totalBalance, tax))
        } else {
            // The personal request takes the order ids and total in its constructor; title and
            // email are set on it afterwards.
            val personal = RequestInvoiceRequest(mActivity.orderIds, mActivity.totalBalance)
            personal.invoiceTitle = title
            personal.email = mail
            Api.getInstance().service.personalInvoiceApply(personal)
        }
        XApiWithoutTemplate<BaseOldEntity>(mActivity)
                .setLoadingMessage("正在提交")
                .setRequest(request)
                .onSuccess {
                    if (it.isSuccess) {
                        // A message from the server, when present, replaces the default success
                        // text; the page exits from the success prompt's callback.
                        mActivity.showSuccess(if (it.errMsg.isNullOrEmpty()) "开票申请已提交" else it.errMsg) { mActivity.exit() }
                    } else {
                        mActivity.showError(it.errMsg)
                    }
                }
                .execute()
    }
}
