/*
 * Shows the points rules as a web page with JavaScript enabled, under a title bar whose left
 * button is hidden. All setup happens in onCreate, and the BaseActivity hooks are left empty.
 */
package com.ixrolix.beehive.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.utils.IxrolixURL;

public class UserIntegralRuleActivity extends BaseActivity {

	@Override
	protected void initView() {
	}

	@Override
	protected void initLinstener() {
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_agreement);
		WebView mWebView = (WebView) findViewById(R.id.web);
	    mWebView.getSettings().setJavaScriptEnabled(true); 
	    // The page content comes entirely from this URL; the screen adds only the title bar.
	    mWebView.loadUrl(IxrolixURL.INTEGRAL_DESCRIPTION);
		Button titleleft = (Button) findViewById(R.id.title_linearlayout_bt1);
		// INVISIBLE hides the button but keeps its space, so the title stays where the layout
		// places it.
		titleleft.setVisibility(View.INVISIBLE);
		TextView textView = (TextView) findViewById(R.id.title_content);
		textView.setText(getResources().getString(R.string.integral_rule));
	}

	/**
	 * Closes the screen through the no-argument Activity.finish().
	 */
	@Override
	public void finish(View view) {
		finish();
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
