package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.entity.CheckMobileNoEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

/**
 * First step of the password reset (started from LoginActivity's "forget"): the number must have
 * an account (CHECK_USER_MOBILE_NO); an SMS code is sent to it (DYNAMEIC_PWS_GEN), the number is
 * stored under "resetPassword" for step two, and step two opens. When step two succeeds this
 * screen closes too.
 */
public class ResetPasswordSetupOneActivity extends BaseActivity {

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
		if (mobile.length() != 11) {
			Toast.makeText(this, getResources().getString(R.string.correct_your_phone_number), Toast.LENGTH_SHORT).show();
			return;
		}
		GsonRequest<CheckMobileNoEntity> request = new GsonRequest<CheckMobileNoEntity>(Request.Method.POST,
				IxrolixURL.CHECK_USER_MOBILE_NO, CheckMobileNoEntity.class, ParamsMapsUtils.postMobileNo(context, mobile),
				new Response.Listener<CheckMobileNoEntity>() {
					@Override
					public void onResponse(CheckMobileNoEntity obj) {
						if (!obj.getResult().equals("10000")) {
							Toast.makeText(context, obj.getErrMsg(), Toast.LENGTH_SHORT).show();
						} else if (obj.getIsRegister() != 1) {
							Toast.makeText(context, getResources().getString(R.string.mobile_not_registered), Toast.LENGTH_SHORT).show();
						} else {
							sendCode(mobile);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.e(VolleyErrorUtils.getMessage(error));
						Toast.makeText(context, getResources().getString(R.string.no_internet_connection_available), Toast.LENGTH_SHORT).show();
					}
				});
		mQueue.add(request);
	}

	private void sendCode(final String mobile) {
		GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(Request.Method.POST,
				IxrolixURL.DYNAMEIC_PWS_GEN, BaseEntity.class, ParamsMapsUtils.getDynamicPwsGen(context, mobile),
				new Response.Listener<BaseEntity>() {
					@Override
					public void onResponse(BaseEntity obj) {
						if (obj.getResult().equals("10000")) {
							sp.edit().putString("resetPassword", mobile).commit();
							Toast.makeText(context, getResources().getString(R.string.verification_code_sent), Toast.LENGTH_SHORT).show();
							startActivityForResult(new Intent(context, ResetPasswordSetupTwoActivity.class), RESET_STEP_TWO);
						} else {
							Toast.makeText(context, obj.getErrMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.e(VolleyErrorUtils.getMessage(error));
						Toast.makeText(context, getResources().getString(R.string.no_internet_connection_available), Toast.LENGTH_SHORT).show();
					}
				});
		mQueue.add(request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == RESET_STEP_TWO && resultCode == RESULT_OK) {
			finish();
		}
	}
}
