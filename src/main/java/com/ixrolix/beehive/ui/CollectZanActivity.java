/*
 * Runs a screen with two image buttons. One button hands RESULT_OK back to the caller and closes
 * the screen. The other builds a one-key share panel whose content is filled in separately for
 * each target platform. initLinstener looks views up by id, so it depends on the layout that
 * initView sets. The other init hooks are empty.
 */
package com.ixrolix.beehive.ui;

import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class CollectZanActivity extends BaseActivity{
	@Override
	protected void initView() {
		setContentView(R.layout.activity_collectzan);

	}

	@Override
	protected void initLinstener() {
		// Finishing with RESULT_OK lets the launching activity tell in onActivityResult that this
		// button closed the screen. The back key would report RESULT_CANCELED instead.
		findViewById(R.id.iv_collect_rank).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		findViewById(R.id.iv_collect_zan).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// The SDK is initialised on every tap, and each tap builds a fresh OnekeyShare
				// with its own customize callback.
				ShareSDK.initSDK(CollectZanActivity.this);
				OnekeyShare oks = new OnekeyShare();
				//关闭sso授权
				oks.disableSSOWhenAuthorize();

				// 按平台定制分享内容
				oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
					// Runs once for each platform the user picks, matching the name against fixed
					// strings. A platform that matches no branch keeps the panel's default
					// parameters. Each branch sets only the fields that platform reads: "Wechat"
					// and "WechatMoments" get a web-page share type with a URL, and "SinaWeibo"
					// gets the link inside its text. "QQ" and "QZone" get a title URL, and "QZone"
					// also gets site fields.
					@Override
					public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
						if ("Wechat".equals(platform.getName())) {
							paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
							paramsToShare.setTitle("Zippy 速行");
							paramsToShare.setText("Zippy速行 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
							paramsToShare.setUrl("http://www.carshare.example/share.html");
						}
						if ("WechatMoments".equals(platform.getName())) {
							paramsToShare.setShareType(Platform.SHARE_WEBPAGE);
							paramsToShare.setTitle("Zippy速行 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
							paramsToShare.setUrl("http://www.carshare.example/share.html");
						}

						if ("SinaWeibo".equals(platform.getName())){
							paramsToShare.setText("Zippy速行 — 绿色出行，按分钟计费，实现都市内的自由移动。http://www.carshare.example/share.html");
							paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
						}

						if ("QQ".equals(platform.getName())){
							paramsToShare.setTitle("Zippy 速行");
							paramsToShare.setTitleUrl("http://www.carshare.example/share.html");
							paramsToShare.setText("Zippy速行 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
						}

						if ("QZone".equals(platform.getName())){
							paramsToShare.setTitle("Zippy 速行");
							paramsToShare.setTitleUrl("http://www.carshare.example/share.html");
							paramsToShare.setText("Zippy速行 — 绿色出行，按分钟计费，实现都市内的自由移动。");
							paramsToShare.setImageUrl("http://www.carshare.example/static/icon/icons_app1.jpg");
							paramsToShare.setSite("Zippy 速行");
							paramsToShare.setSiteUrl("http://www.carshare.example/share.html");
						}
					}
				});
				// This only displays the panel. The callback above runs later, once the user
				// chooses a platform.
				oks.show(CollectZanActivity.this);
			}
		});

	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initData() {
		
	}

}
