/*
 * Shows the about screen. initView sets the layout, and initData fills the version line from the
 * installed package's versionName; the listener, request and callback hooks are left empty.
 */
package com.ixrolix.beehive.ui;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

/**
 * About us (from HelpActivity and SetActivity): the app's name, its version and the service line.
 */
public class AboutUsActivity extends BaseActivity {

	@Override
	protected void initView() {
		setContentView(R.layout.activity_aboutus);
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
		// If the package lookup fails, the version stays empty and the screen still opens.
		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		((TextView) findViewById(R.id.tx_version)).setText(getResources().getString(R.string.about_version, version));
	}
}
