/*
 * Shows one message page and lets the user share it. initView reads the title, url and image
 * extras from the launching intent, loads the url in a JavaScript-enabled WebView and shows the
 * title. The next handler opens a ShareSDK one-key share sheet. Its callback fills each platform's
 * share parameters from those same three values, so initView must have run before sharing.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class MessageInfoActivity extends BaseActivity {

    private String url;
    private String title;
    private String image;
    /**
     * Set to this activity in initView and used for SDK init and for showing the share sheet; null
     * before initView.
     */
    private Context context;

    @Override
    public void finish(View view) {
        finish();
    }

    public void next(View view) {
        onekeyShare();
    }

    private void onekeyShare() {
        // The SDK is initialised on every share tap, before the sheet is built.
        ShareSDK.initSDK(context);
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        // Copied into finals so the anonymous callback can read them; getStringExtra leaves a
        // value null when its extra was absent.
        final String imageUrl = image;
        final String shareUrl = url;
        final String shareTitle = title;
        // Called for the platform the user picks; platform names other than the five matched below
        // get no parameters from this callback.
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                if ("Wechat".equals(platform.getName())) {
                    // 分享网页
                    paramsToShare.setShareType(4);
                    // title在会话处显示
                    paramsToShare.setTitle("Soda 苏打");
                    // description在第三方软件的分享信息处显示
                    paramsToShare.setText("Soda苏打 — 苏打出行，智驾随心");
                    // 分享缩略图地址
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setUrl(shareUrl);
                }
                // Moments gets a title, image and url but no separate text.
                if ("WechatMoments".equals(platform.getName())) {
                    // 分享网页
                    paramsToShare.setShareType(4);
                    // title在会话处显示
                    paramsToShare.setTitle("Soda苏打 — 苏打出行，智驾随心");
                    // 分享缩略图地址
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setUrl(shareUrl);
                }
                // This platform gets the link appended to its text rather than in a url field.
                if ("SinaWeibo".equals(platform.getName())) {
                    paramsToShare.setText("Soda苏打 — 苏打出行，智驾随心" + shareUrl);
                    // 分享缩略图地址
                    paramsToShare.setImageUrl(imageUrl);
                }
                if ("QQ".equals(platform.getName())) {
                    // title在第三方软件的分享信息处显示
                    paramsToShare.setTitle(shareTitle);
                    // title显示本应用的首页地址
                    paramsToShare.setTitleUrl(shareUrl);
                    // description在第三方软件的分享信息处显示
                    paramsToShare.setText("Soda苏打 — 苏打出行，智驾随心");
                    // 分享缩略图地址
                    paramsToShare.setImageUrl(imageUrl);
                }
                // Besides the QQ-style fields, the site name and site URL are set to the message
                // title and url.
                if ("QZone".equals(platform.getName())) {
                    paramsToShare.setTitle(shareTitle);
                    // title显示本应用的首页地址
                    paramsToShare.setTitleUrl(shareUrl);
                    paramsToShare.setText("Soda苏打 — 苏打出行，智驾随心");
                    // 分享缩略图地址
                    paramsToShare.setImageUrl(imageUrl);
                    paramsToShare.setSite(shareTitle);
                    paramsToShare.setSiteUrl(shareUrl);
                }
            }
        });
        // 启动分享GUI
        oks.show(context);
    }

    @Override
    protected void initView() {
        context = this;
        // Android requires window features to be requested before content is added, so this
        // precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(null);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_messageinfo);


        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        image = intent.getStringExtra("image");
        WebView webview = (WebView) findViewById(R.id.messageinfo_webview);
        // JavaScript is enabled so scripted pages render; the url is loaded exactly as passed in
        // the intent.
        webview.getSettings().setJavaScriptEnabled(true);
        TextView tv_content = (TextView) findViewById(R.id.messageinfo_content);

        webview.loadUrl(url);
        tv_content.setText(title);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initLinstener() {

    }

    @Override
    protected void initRequestVo() {

    }

    @Override
    protected void initDataCallBack() {

    }

}
