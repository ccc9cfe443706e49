/*
 * Only sets the share layout; every base-class hook is empty, so the screen registers no
 * listeners, sends no requests and loads no data.
 */
package com.ixrolix.beehive.ui;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class ShareActivity extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.activity_share);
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
		
	}
	
}
