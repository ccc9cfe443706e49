/*
 * Shows a billing-rule page by placing a title in a TextView and loading a web address into a
 * WebView with JavaScript enabled. Callers build the launching Intent with getStartIntent, and
 * initData reads the same two extras back.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

/**
 * 计费规则页面，以网页形式显示传入的标题和地址
 */
public class JifeiRuleActivity extends BaseActivity {
	/**
	 * These keys link getStartIntent to initData, so both must use the same constants.
	 */
	private static final String EXTRA_BILLING_RULE_TITLE = "activityBtn";
	private static final String EXTRA_BILLING_RULE_URL = "jifeiRuleURL";
	private String URL;
	private WebView web_jifeirule;
	private TextView tv_jifeirule_title_content;

	/**
	 * 获取启动该Activity的Intent
	 * 
	 * @param context
	 *            Context 上下文
	 * @param title
	 *            页面标题
	 * @param URL
	 *            要加载的网页地址
	 * @return 启动该Activity的Intent
	 */
	public static Intent getStartIntent(Context context, String title, String URL) {
		Intent intent = new Intent(context, JifeiRuleActivity.class);
		intent.putExtra(EXTRA_BILLING_RULE_TITLE, title);
		intent.putExtra(EXTRA_BILLING_RULE_URL, URL);
		return intent;
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_jifei_rule);
		tv_jifeirule_title_content = (TextView) findViewById(R.id.tv_jifeirule_title_content);
		web_jifeirule = (WebView) findViewById(R.id.web_jifeirule);
		// JavaScript is turned on here, before initData loads the page.
		web_jifeirule.getSettings().setJavaScriptEnabled(true);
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

	@Override
	protected void initData() {
		// Uses views found in initView, so initView must already have run.
		Intent intent = getIntent();
		String title = intent.getStringExtra(EXTRA_BILLING_RULE_TITLE);
		URL = intent.getStringExtra(EXTRA_BILLING_RULE_URL);
		tv_jifeirule_title_content.setText(title);
		// Whatever address the caller passed is loaded as it is, with no check.
		web_jifeirule.loadUrl(URL);
	}

}
