/*
 * Shows one help page in a WebView, chosen by the "helpinfo" string extra that HelpActivity sends.
 * initView sets the title text and loads the URL that splitURL builds from the matching IxrolixURL
 * constant. The other hooks are left empty.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.IxrolixURL;

public class HelpInfoActivity extends BaseActivity {
	@Override
	protected void initView() {
		setContentView(R.layout.activity_helpinfo);
		final WebView webView = (WebView) findViewById(R.id.webinfo);
		// JavaScript is switched on before any loadUrl call, so the page that is loaded can run
		// its scripts.
		webView.getSettings().setJavaScriptEnabled(true);

		TextView helptitle = (TextView) findViewById(R.id.tv_helptitle);
		
		
		Intent intent = getIntent();
		String helpinfo = intent.getStringExtra("helpinfo");
		// A switch on a null String throws NullPointerException, so this screen must be started
		// with "helpinfo" set. A value that matches no case leaves both the title and the WebView
		// untouched.
		switch (helpinfo) {
		case "ll_wenti":
			helptitle
					.setText(getResources().getString(R.string.common_problem));
			webView.loadUrl(splitURL(IxrolixURL.COMMON_PROBLEM));
			break;
		// This case sets no title, so the header keeps whatever text the layout gives it.
		case "ll_xieyi":
			webView.loadUrl(splitURL(IxrolixURL.ARGEE));
			break;
		case "ll_guize":
			helptitle.setText(getResources().getString(R.string.platform_rule));
			webView.loadUrl(splitURL(IxrolixURL.PLATFORM_RULE));
			break;
		//收费说明
		case "ll_jifei":
			helptitle.setText(getResources().getString(R.string.charging_explain));
			webView.loadUrl(splitURL(IxrolixURL.BILLING_PRICING));
			break;
			
		case "ll_zhidu":
	
			helptitle.setText(getResources()
					.getString(R.string.integral_explain));
			webView.loadUrl(splitURL(IxrolixURL.INTEGRAL_DESCRIPTION));
			break;
		case "ll_jiedu":
			helptitle.setText(getResources().getString(R.string.law_explain));
			webView.loadUrl(splitURL(IxrolixURL.LEGAL_INTERPRETATION));
			break;
		case "ll_baozhengjin":
			helptitle
					.setText(getResources().getString(R.string.illegal_handle));
			webView.loadUrl(splitURL(IxrolixURL.ILLEGAL_DISPOSAL));
			break;
		}
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initLinstener() {
	}

	@Override
	protected void initData() {
	}

	@Override
	public void finish(View view) {
		finish();
	}
}
