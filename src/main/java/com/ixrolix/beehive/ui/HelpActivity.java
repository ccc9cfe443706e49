/*
 * Shows a list of help entries and opens the matching screen when one is tapped. initView inflates
 * the layout, caches the row views in fields and wires the billing row directly. initLinstener
 * then makes this activity the click listener for the cached rows, so it must run after initView
 * or those fields are still null. onClick switches on the view id: most rows start
 * HelpInfoActivity with a "helpinfo" extra that names the row, and the phone row asks for
 * confirmation before placing a call.
 */
package com.ixrolix.beehive.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

public class HelpActivity extends BaseActivity {

	/**
	 * Rows cached by initView so that initLinstener can attach the shared click handler; each one
	 * is null until initView has run.
	 */
	private LinearLayout ll_shiyong;
	private LinearLayout ll_wenti;
	private LinearLayout ll_xieyi;
	private LinearLayout ll_guize;
	private LinearLayout ll_zhidu;
	private LinearLayout ll_jiedu;
	private LinearLayout ll_baozhengjin;
	private LinearLayout ll_aboutus;
	private LinearLayout ll_welcome;
	private LinearLayout help_phone;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_help);
		ll_shiyong = (LinearLayout) findViewById(R.id.ll_shiyong);
		ll_wenti = (LinearLayout) findViewById(R.id.ll_wenti);
		ll_xieyi = (LinearLayout) findViewById(R.id.ll_xieyi);
		ll_guize = (LinearLayout) findViewById(R.id.ll_guize);
		ll_zhidu = (LinearLayout) findViewById(R.id.ll_zhidu);
		ll_jiedu = (LinearLayout) findViewById(R.id.ll_jiedu);
		ll_baozhengjin = (LinearLayout) findViewById(R.id.ll_baozhengjin);
		ll_aboutus = (LinearLayout) findViewById(R.id.ll_aboutus);
		ll_welcome = (LinearLayout) findViewById(R.id.ll_welcome);
		help_phone = (LinearLayout) findViewById(R.id.help_phone);
		//收费说明
		findViewById(R.id.ll_jifei).setOnClickListener(this);
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initLinstener() {
		ll_shiyong.setOnClickListener(this);
		ll_wenti.setOnClickListener(this);
		ll_xieyi.setOnClickListener(this);
		ll_guize.setOnClickListener(this);
		ll_zhidu.setOnClickListener(this);
		ll_jiedu.setOnClickListener(this);
		ll_baozhengjin.setOnClickListener(this);
		ll_aboutus.setOnClickListener(this);
		ll_welcome.setOnClickListener(this);
		help_phone.setOnClickListener(this);
	}

	@Override
	protected void initData() {
	}

	@Override
	public void onClick(View v) {
		// Each case builds and starts its own intent. A view id with no case here does nothing
		// when clicked.
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ll_shiyong:
			intent = new Intent(HelpActivity.this, UseGuideActivity.class);
			startActivity(intent);
			break;
		// The extra is the literal name of the row id. HelpInfoActivity matches these exact
		// strings, so renaming one side without the other leaves that page unloaded.
		case R.id.ll_wenti:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_wenti");
			startActivity(intent);
			break;
		case R.id.ll_xieyi:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_xieyi");
			startActivity(intent);
			break;
		case R.id.ll_guize:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_guize");
			startActivity(intent);
			break;
		//收费说明
		case R.id.ll_jifei:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_jifei");
			startActivity(intent);
			break;
		case R.id.ll_zhidu:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_zhidu");
			startActivity(intent);
			break;
		case R.id.ll_jiedu:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_jiedu");
			startActivity(intent);
			break;
		case R.id.ll_baozhengjin:
			intent = new Intent(HelpActivity.this, HelpInfoActivity.class);
			intent.putExtra("helpinfo", "ll_baozhengjin");
			startActivity(intent);
			break;
		case R.id.ll_welcome:
			intent = new Intent(HelpActivity.this, GuideActivity.class);
			startActivity(intent);
			break;
		case R.id.ll_aboutus:
			intent = new Intent(HelpActivity.this, AboutUsActivity.class);
			startActivity(intent);
			break;
		// Nothing is dialled when the row is tapped; only the dialog's positive button starts the
		// call.
		case R.id.help_phone:
			final AlertDialog.Builder dialog = new AlertDialog.Builder(this);
			dialog.setMessage("请问是否拨打救援电话：4001234567");
			dialog.setTitle("救援电话");

			dialog.setPositiveButton(getResources().getString(R.string.confirm), new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					// The CALL action places the call straight away instead of opening the dialer,
					// and on Android this needs the CALL_PHONE permission.
					Intent intent2 = new Intent("android.intent.action.CALL", Uri.parse("tel:" + "4001234567"));
					startActivity(intent2);

				}
			});

			dialog.setNegativeButton(getResources().getString(R.string.cancel), new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			dialog.create().show();
			break;
		}
	}

	/**
	 * Overrides the base class's finish that takes a view argument; it only closes this screen.
	 */
	@Override
	public void finish(View view) {
		finish();
	}

}
