package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.WXID
import com.ixrolix.beehive.databinding.ActivityPayDepositBinding
import com.ixrolix.beehive.util.rxBus.RxBus
import com.ixrolix.beehive.viewModel.main.personal.PayDepositViewModel
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Pays the deposit (Alipay or WeChat) or opens sesame-credit deposit-free authorisation. The
 * deposit state is read again each time the page shows.
 */
@Route("payDeposit")
class PayDepositActivity : BaseActivity<ActivityPayDepositBinding>() {

    /**
     * True when opened from a package order; the pay section then starts hidden.
     */
    @InjectParam
    var isFromFission = false

    /**
     * Created and registered with WXID on first use only, then reused.
     */
    val msgApi: IWXAPI by lazy {
        val api = WXAPIFactory.createWXAPI(this, WXID)
        api.registerApp(WXID)
        api
    }

    private lateinit var viewModel: PayDepositViewModel

    override fun initView() {
        title.setTitle("押金")
        title.addBackEvent { exit() }
        viewModel = PayDepositViewModel(this)
        mViewBinding.viewModel = viewModel
        // WeChat reports a paid order on the bus (65552), which the view model handles.
        RxBus.get().register(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return, including from a payment or the authorisation page, so the shown
        // state follows it.
        viewModel.update()
    }

    override fun onDestroy() {
        // Unregistered so the bus no longer holds the view model once the page is gone.
        RxBus.get().unRegister(viewModel)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_deposit
    }
}
