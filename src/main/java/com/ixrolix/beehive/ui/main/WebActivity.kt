/*
 * Shows a web page whose URL comes from the "url" route extra, with a title from the "title"
 * extra. When no title was passed, the title bar takes the page's own title. A share button sends
 * the page title and URL. The page address goes through the observable `html`, which is set only
 * when the network is available.
 */
package com.ixrolix.beehive.ui.main

import android.databinding.ObservableField
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.InjectParam
import com.chenenyu.router.annotation.Route
import com.ixrolix.beehive.R
import com.ixrolix.beehive.base.activity.BaseActivity
import com.ixrolix.beehive.common.extension.showError
import com.ixrolix.beehive.common.extension.showShare
import com.ixrolix.beehive.common.extension.showSuccess
import com.ixrolix.beehive.databinding.ActivityWebBinding
import com.ixrolix.beehive.util.NetUtils

@Route("webBrowser")
class WebActivity : BaseActivity<ActivityWebBinding>() {
    @InjectParam
    var url: String = ""

    @InjectParam(key = "title")
    var titleMsg: String = ""

    val html = ObservableField<String>()
    override fun initView() {
        // Parameters must be injected before `titleMsg` and `url` are read below, or they would
        // still be empty strings.
        Router.injectParams(this)
        title.setTitle(titleMsg)
        title.addBackEvent{
            exit()
        }
        title.setRightImage(R.mipmap.share)
        title.setRightImageColorFilter(R.color.dark_gray)
        title.addRightEvent {
            // The share content is the passed title and the page URL, with the invite code, car
            // type and brand left blank.
            showShare(type = 4,
                inviteCode = "",
                carTypeId = 0,
                brand = "",
                shareContent = titleMsg,
                url = url,
                onSuccess = {
                    showSuccess("分享成功")
                },
                onFail = {
                    showError("分享失败")
                }
            )
        }
        mViewBinding.viewModel = this
        if (NetUtils.isNetworkAvailable(activity)) {
            // Without a network, `html` stays unset and only the error message shows.
            html.set(url)
        }else{
            showError("无法连接到网络")
        }
        val webViewSettings = mViewBinding.web.settings
        // A secure page is not allowed to load insecure subresources.
        webViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webViewSettings.javaScriptEnabled = true
        // File access is off, so the WebView cannot read local files through file URLs.
        webViewSettings.allowFileAccess = false
        webViewSettings.databaseEnabled = true
        webViewSettings.domStorageEnabled = true
        webViewSettings.saveFormData = false
        webViewSettings.setAppCacheEnabled(true)
        webViewSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webViewSettings.loadWithOverviewMode = true
        // The page is laid out at its declared viewport width and zoomed out to fit the screen.
        webViewSettings.useWideViewPort = true
        mViewBinding.web.webChromeClient = object : WebChromeClient() {

            override fun onReceivedTitle(view: WebView?, t: String?) {
                // A passed title always wins, and a null page title is ignored.
                if (titleMsg.isEmpty()) {
                    if (t != null) {
                        title.setTitle(t)
                    }
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }
}
