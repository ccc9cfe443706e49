/*
 * Second step of a password reset. It checks a code and a new password typed twice in three text
 * fields. When the checks pass, it posts them through the Volley queue to the reset endpoint,
 * together with a mobile number read from shared preferences. On a success result code it sets
 * RESULT_OK with the intent built in initData and closes, so a caller that started it for a result
 * can react. Any other result only shows a failure toast.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

public class ResetPasswordSetupTwoActivity extends BaseActivity {
	
	private TextView tv_code;
	private TextView tv_password;
	private TextView tv_repassword;
	private Intent intent;
	
	@Override
	protected void initView() {
		setContentView(R.layout.activity_resetpasswordsetuptwo);
		tv_code=(TextView) findViewById(R.id.user_code);
		tv_password=(TextView) findViewById(R.id.user_password);
		tv_repassword=(TextView) findViewById(R.id.user_repassword);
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
		intent=new Intent(this, ResetPasswordSetupOneActivity.class);
	}
	
	/**
	 * Click handler that checks in order: the code is exactly 4 characters, both password fields
	 * match, and each length is 6 to 12. A request is sent only when all pass; for example, a
	 * 5-character code stops at the first check.
	 */
	public void next(View view){
		if(tv_code.getText().toString().length()!=4)
		{
			Toast.makeText(ResetPasswordSetupTwoActivity.this, getResources().getString(R.string.verification_code_not_correct), Toast.LENGTH_SHORT).show();
		}
		else if (!tv_password.getText().toString().equals(tv_repassword.getText().toString())) {
			Toast.makeText(ResetPasswordSetupTwoActivity.this, getResources().getString(R.string.two_times_the_password_not_consistent), Toast.LENGTH_SHORT).show();
		}
		else{
			int password_length=tv_password.getText().toString().length();
			int repassword_length=tv_repassword.getText().toString().length();
			// Both lengths are tested although the texts already match: a 5-character password
			// fails here, while a 12-character one passes.
			if (!(password_length<6)&&!(password_length>12)&&!(repassword_length<6)&&!(repassword_length>12)) {
				String mCode=tv_code.getText().toString();
				// Taking the repeat field is equivalent to the first, since the equality check
				// above already passed.
				String mPassword=tv_repassword.getText().toString();
				// The mobile number is stored under the key "resetPassword" and is null if that
				// key was never written.
				String mobileNo=sp.getString("resetPassword", null);
				GsonRequest<BaseEntity> resetPasswordRequest=new GsonRequest<BaseEntity>(Request.Method.POST,IxrolixURL.RESET_PASSWORD, BaseEntity.class, ParamsMapsUtils.getResetPassword(context, mCode, mobileNo, mPassword), new Response.Listener<BaseEntity>() {
					@Override
					public void onResponse(BaseEntity obj) {
						// "10000" shows the success toast and returns a result. "10001" shows a
						// plain failure, and any other code appends the server's error message.
						if (obj.getResult().equals("10000")) {
							Toast.makeText(ResetPasswordSetupTwoActivity.this, getResources().getString(R.string.Reset_password_success), Toast.LENGTH_SHORT).show();
							// The returned intent targets ResetPasswordSetupOneActivity and
							// reaches whichever activity started this one for a result.
							setResult(RESULT_OK, intent);  
							finish();
						}
						else if (obj.getResult().equals("10001")) {
							Toast.makeText(ResetPasswordSetupTwoActivity.this, getResources().getString(R.string.Reset_password_failed), Toast.LENGTH_SHORT).show();
						}
						else {
							Toast.makeText(ResetPasswordSetupTwoActivity.this, getResources().getString(R.string.Reset_password_failed)+obj.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
						}
					}
				},new Response.ErrorListener() {
					@Override                                                        
					public void onErrorResponse(VolleyError error) {
						// Network errors are only logged and the progress dialog dismissed; the
						// user sees no toast.
						LogUtils.e(VolleyErrorUtils.getMessage(error));
						mProgressDialog.dismiss();
					}
				});
				mQueue.add(resetPasswordRequest);
			}
			else {
				Toast.makeText(ResetPasswordSetupTwoActivity.this, password_length+getResources().getString(R.string.password_length_between)+password_length, Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	@Override
	public void finish(View view) {
		finish();
	}
}
