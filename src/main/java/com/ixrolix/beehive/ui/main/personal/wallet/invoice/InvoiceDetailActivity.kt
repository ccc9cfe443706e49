/*
 * Shows one invoice history entry passed in through the "invoice" extra. After injection it fills
 * the title, email, tax number, content, amount and time rows, and sets the observable requestTime
 * to the entry's time. If no entry arrived, it shows an error instead and exits.
 * Router.injectParams has to run before the null check, or invoice would always be null.
 */
package com.ixrolix.beehive.ui.main.personal.wallet.invoice

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.gone
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityInvoiceDetailBinding
import com.ixrolix.beehive.entity.InvoiceHistory

@Route("invoiceDetail")
class InvoiceDetailActivity : BaseActivity<ActivityInvoiceDetailBinding>() {

    @InjectParam
    var invoice: InvoiceHistory.History? = null

    val isSuccess = ObservableBoolean(false)
    val requestTime = ObservableField<String>()

    override fun initView() {
        Router.injectParams(this)

        title.setTitle("开票详情")
        title.addBackEvent {
            exit()
        }

        // A null invoice means the extra was missing or injection failed. The callback passed to
        // showError closes the screen.
        if (invoice == null) {
            showError("获取发票错误") { exit() }
        } else {
            invoice?.let {
                requestTime.set(it.time)
                mViewBinding.title.setRightString(it.invoiceTitle)
                mViewBinding.email.setRightString(it.email)
                // When the tax number is empty, its row and divider are hidden. The empty value is
                // still written to the hidden row below.
                if (it.taxIDNum.isEmpty()) {
                    mViewBinding.tax.gone()
                    mViewBinding.taxDivider.gone()
                }
                mViewBinding.tax.setRightString(it.taxIDNum)
                mViewBinding.content.setRightString(it.content)
                mViewBinding.amount.setRightString(it.count.toString())
                mViewBinding.time.setRightString(it.time)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invoice_detail
    }
}
