package com.ixrolix.beehive.ui.main.personal.wallet.deposit

import android.webkit.WebViewClient
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.databinding.ActivityAntAuthBinding

/**
 * Sesame-credit deposit-free authorisation: shows the authorisation page whose address it is given
 * in "url".
 */
@Route("antCertificated")
class AntAuthActivity : BaseActivity<ActivityAntAuthBinding>() {

    /**
     * Filled from the "url" extra by the router's injector.
     */
    @InjectParam
    var url = ""

    override fun initView() {
        title.setTitle("芝麻信用免押金")
        title.addBackEvent { exit() }
        // No page is loaded without an address; the error closes the screen.
        if (url.isEmpty()) {
            showError("无法获取芝麻认证接口") { exit() }
            return
        }
        // Script is turned on before loadUrl so the first page already runs with it.
        mViewBinding.web.settings.javaScriptEnabled = true
        // Links stay in this page rather than opening a browser.
        mViewBinding.web.webViewClient = WebViewClient()
        mViewBinding.web.loadUrl(url)
    }

    override fun onBackPressed() {
        // Back walks the page history first and leaves only from the first page.
        if (mViewBinding.web.canGoBack()) mViewBinding.web.goBack() else super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ant_auth
    }
}
