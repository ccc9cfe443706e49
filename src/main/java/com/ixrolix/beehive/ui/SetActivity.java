/*
 * Settings screen whose three image views open the offline map, guide and about screens. A button
 * toggles a boolean stored in shared preferences under "test", which reads as true when unset. The
 * button label is chosen from that flag when the view is built and switched on each toggle.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class SetActivity extends BaseActivity {

	private ImageView iv_setmap, iv_setwelcome, iv_setaboutus;
	private Button changemode;
	private boolean MODE_FLAG;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_set);
		iv_setmap = (ImageView) findViewById(R.id.iv_setmap);
		iv_setwelcome = (ImageView) findViewById(R.id.iv_setwelcome);
		iv_setaboutus = (ImageView) findViewById(R.id.iv_setaboutus);
		changemode = (Button) findViewById(R.id.changemode);
		// An unset key reads as true, so a fresh install shows the first label.
		MODE_FLAG = sp.getBoolean("test", true);
		if (MODE_FLAG)
			changemode.setText("切换模式(Happy)");
		else
			changemode.setText("切换模式(端到端)");
	}

	@Override
	protected void initLinstener() {
		iv_setmap.setOnClickListener(this);
		iv_setwelcome.setOnClickListener(this);
		iv_setaboutus.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks on any other id fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.iv_setmap:
			Intent mapIntent = new Intent(this, OffLineMapActivity.class);
			startActivity(mapIntent);
			break;
		case R.id.iv_setwelcome:
			Intent guideIntent = new Intent(this, GuideActivity.class);
			startActivity(guideIntent);
			break;
		case R.id.iv_setaboutus:
			Intent aboutUsIntent = new Intent(this, AboutUsActivity.class);
			startActivity(aboutUsIntent);
			break;

		default:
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
	protected void initData() {
	}

	public void changemode(View view) {

		// The flag is re-read from preferences rather than taken from the field, and its negation
		// is written back with commit, which writes synchronously. For example, true is stored as
		// false and the label switches to the other text.
		MODE_FLAG = sp.getBoolean("test", true);
		if (MODE_FLAG) {
			changemode.setText("切换模式(端到端)");
			sp.edit().putBoolean("test", false).commit();
			Toast.makeText(context, "已经切换到Happy模式", Toast.LENGTH_SHORT).show();
		} else {
			changemode.setText("切换模式(Happy)");
			sp.edit().putBoolean("test", true).commit();
			Toast.makeText(context, "已经切换到端到端模式", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void finish(View view) {
		finish();
	}

}
