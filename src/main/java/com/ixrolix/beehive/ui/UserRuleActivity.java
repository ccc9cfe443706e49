/*
 * Shows the coupon rules page from IxrolixURL.COUPON_NOTE in a WebView with JavaScript enabled,
 * reusing the agreement layout. It differs from the points rules screen only in its URL and in a
 * title set from a literal string rather than a resource.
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

public class UserRuleActivity extends BaseActivity {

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
	    mWebView.loadUrl(IxrolixURL.COUPON_NOTE);
		
		Button titleleft = (Button) findViewById(R.id.title_linearlayout_bt1);
		// INVISIBLE hides the button but keeps its space, so the title keeps its position in the
		// layout.
		titleleft.setVisibility(View.INVISIBLE);

		TextView textView = (TextView) findViewById(R.id.title_content);
		// Hard-coded title, whereas the other screens here read their titles from string
		// resources.
		textView.setText("优惠券规则");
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
