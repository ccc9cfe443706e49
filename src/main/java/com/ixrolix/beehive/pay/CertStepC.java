/*
 * Prompt screen whose two exits lead to the same place. Tapping dialog_gotocert and pressing back
 * both start UserInfoOneActivity and finish this screen.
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
 * 类说明：蜂币提示界面
 * 
 */
public class CertStepC extends BaseActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_certstepc);
		ImageButton gotocert = (ImageButton) findViewById(R.id.dialog_gotocert);
		gotocert.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(CertStepC.this,UserInfoOneActivity.class);
				startActivity(i);	
				CertStepC.this.finish();
			}
		});
		LinearLayout nocert = (LinearLayout) findViewById(R.id.ll_needcertc);
		// The empty listener still makes the layout clickable, so taps on it are swallowed here.
		nocert.setOnClickListener(new OnClickListener() {						
			@Override
			public void onClick(View arg0) {				
				}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Handles back on its key-down and returns true, so instead of simply closing, the screen
		// opens the same activity as the button; any other key falls through to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent i = new Intent(CertStepC.this,UserInfoOneActivity.class);
			startActivity(i);	
			CertStepC.this.finish();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	/**
	 * These hooks are left empty; all set-up happens in onCreate.
	 */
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
