package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

/**
 * First step of the password reset (started from LoginActivity's "forget"): the number must have
 * an account (CHECK_USER_MOBILE_NO); an SMS code is sent to it (DYNAMEIC_PWS_GEN), the number is
 * stored under "resetPassword" for step two, and step two opens. When step two succeeds this
 * screen closes too.
 */
public class ResetPasswordSetupOneActivity extends BaseActivity {

	/**
	 * Request code that tells step two's result apart in onActivityResult.
	 */
	private static final int RESET_STEP_TWO = 1;

	private EditText user_phone;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_resetpasswordsetupone);
		user_phone = (EditText) findViewById(R.id.user_phone);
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

	public void next(View view) {
		final String mobile = user_phone.getText().toString().trim();
		// true asks for a number that already has an account; an unknown one shows
		// mobile_not_registered.
		sendCodeIfRegistered(mobile, true, R.string.mobile_not_registered, new Runnable() {
			@Override
			public void run() {
				// Committed before step two starts, so step two can read it.
				sp.edit().putString("resetPassword", mobile).commit();
				startActivityForResult(new Intent(context, ResetPasswordSetupTwoActivity.class), RESET_STEP_TWO);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful step two closes this screen; backing out of it returns here to try
		// another number.
		if (requestCode == RESET_STEP_TWO && resultCode == RESULT_OK) {
			finish();
		}
	}
}
