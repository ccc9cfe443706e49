/*
 * Prompt screen with two exits. Tapping dialog_isknown opens UserInfoOneActivity, while the back
 * key opens CertStepC instead. Both exits finish this screen so it does not stay on the back
 * stack.
 */
package com.ixrolix.beehive.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.ui.UserInfoOneActivity;

/**
 * 类说明：出现蜂币提示界面
 * 
 */
public class CertStepA extends BaseActivity{


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_certstepa);
		ImageButton isknown = (ImageButton) findViewById(R.id.dialog_isknown);
		isknown.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(CertStepA.this,UserInfoOneActivity.class);
				startActivity(i);	
				CertStepA.this.finish();
			}
		});
		LinearLayout nocert = (LinearLayout) findViewById(R.id.ll_needcerta);
		// The empty listener still marks the layout clickable, so taps on it are consumed here and
		// do nothing.
		nocert.setOnClickListener(new OnClickListener() {						
			@Override
			public void onClick(View arg0) {				
				}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Acts on the key-down of back and returns true, so the default back handling, which would
		// just close the activity, is skipped; other keys go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent i = new Intent(CertStepA.this,CertStepC.class);
			startActivity(i);	
			CertStepA.this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void initView() {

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
