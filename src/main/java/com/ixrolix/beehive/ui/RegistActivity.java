/*
 * Collects a mobile number, SMS code, password and optional invitation code, checks them locally
 * and posts them as one registration request. The get-code label calls the base class's
 * sendCodeIfRegistered. From that call's callback, a countdown keeps the label disabled until it
 * runs out. The register button runs the local checks and then the Volley request. The countdown
 * timer is the only state kept between calls, and onDestroy cancels it.
 */
package com.ixrolix.beehive.ui;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.Config;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.LoginEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

/**
 * Registration (started from LoginActivity): the number must be new (CHECK_USER_MOBILE_NO), an SMS
 * code is sent to it (DYNAMEIC_PWS_GEN, again only after APP_GET_CHECK_CODE_INTERVAL seconds), then
 * REGISTER with the code, password, optional invitation code and the stored city. A registered
 * user is logged in as LoginActivity does it: authToken and mobileNo are stored.
 */
public class RegistActivity extends BaseActivity {

	private EditText et_phone;
	private EditText et_code;
	private EditText et_password;
	private EditText et_invitation;
	private TextView tv_getCode;
	private Button btn_regist;
	/**
	 * Kept so onDestroy can cancel a running countdown; null until startCountDown first runs.
	 */
	private CountDownTimer timer;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_regist);
		et_phone = (EditText) findViewById(R.id.et_register_phonenum);
		et_code = (EditText) findViewById(R.id.et_register_verification);
		et_password = (EditText) findViewById(R.id.et_register_password);
		et_invitation = (EditText) findViewById(R.id.et_register_invitation);
		tv_getCode = (TextView) findViewById(R.id.tv_register_verification);
		btn_regist = (Button) findViewById(R.id.btn_register_next);
	}

	@Override
	protected void initLinstener() {
		tv_getCode.setOnClickListener(this);
		btn_regist.setOnClickListener(this);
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

	@Override
	public void onClick(View v) {
		// Clicks on views other than the two wired in initLinstener go to the base class.
		switch (v.getId()) {
		case R.id.tv_register_verification:
			getCode();
			break;
		case R.id.btn_register_next:
			regist();
			break;
		default:
			super.onClick(v);
		}
	}

	private void getCode() {
		// Passes false where the password-reset screen passes true, each with the matching
		// message; the countdown starts only when sendCodeIfRegistered runs this callback.
		sendCodeIfRegistered(et_phone.getText().toString().trim(), false, R.string.mobile_already_registered, new Runnable() {
			@Override
			public void run() {
				startCountDown();
			}
		});
	}

	private void startCountDown() {
		// Disabled so the label cannot ask for another code while the countdown runs; onFinish
		// turns it back on.
		tv_getCode.setEnabled(false);
		// The 1000L makes the product a long; with an interval of 60 the timer runs 60000 ms and
		// ticks every second.
		timer = new CountDownTimer(Config.APP_GET_CHECK_CODE_INTERVAL * 1000L, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Shows whole seconds left, truncated, so 4500 ms remaining shows 4.
				tv_getCode.setText(getResources().getString(R.string.resend_verification_code, (int) (millisUntilFinished / 1000)));
			}

			@Override
			public void onFinish() {
				tv_getCode.setEnabled(true);
				tv_getCode.setText(R.string.get_verification_code);
			}
		}.start();
	}

	private void regist() {
		final String mobile = et_phone.getText().toString().trim();
		String code = et_code.getText().toString().trim();
		String password = et_password.getText().toString();
		String invitation = et_invitation.getText().toString().trim();
		// Only the first failing check shows its message, and nothing is sent. Lengths are counted
		// after trimming, except the password, whose spaces count toward the 6 to 12 limit.
		if (mobile.length() != 11) {
			Toast.makeText(this, getResources().getString(R.string.correct_your_phone_number), Toast.LENGTH_SHORT).show();
		} else if (code.length() != 4) {
			Toast.makeText(this, getResources().getString(R.string.verification_code_not_correct), Toast.LENGTH_SHORT).show();
		} else if (password.length() < 6 || password.length() > 12) {
			Toast.makeText(this, getResources().getString(R.string.password_length_between), Toast.LENGTH_SHORT).show();
		} else {
			// An empty invitation is sent as null, and the city falls back to 010 when none is
			// stored.
			GsonRequest<LoginEntity> request = new GsonRequest<LoginEntity>(Request.Method.POST, IxrolixURL.REGISTER,
					LoginEntity.class, ParamsMapsUtils.getRegist(context, mobile, code, password,
							TextUtils.isEmpty(invitation) ? null : invitation, sp.getString("cityCode", "010")),
					new Response.Listener<LoginEntity>() {
						@Override
						public void onResponse(LoginEntity obj) {
							mProgressDialog.dismiss();
							// Only result 10000 counts as success; any other result shows the
							// server's errMsg and keeps the screen open.
							if (obj.getResult().equals("10000")) {
								sp.edit().putString("authToken", obj.getAuthToken()).commit();
								// Stored as a long, parsed from the 11-character text checked
								// before sending.
								sp.edit().putLong("mobileNo", Long.parseLong(mobile)).commit();
								Toast.makeText(context, getResources().getString(R.string.regist_success), Toast.LENGTH_SHORT).show();
								finish();
							} else {
								Toast.makeText(context, obj.getErrMsg(), Toast.LENGTH_SHORT).show();
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtils.e(VolleyErrorUtils.getMessage(error));
							mProgressDialog.dismiss();
							// Every Volley error gets the no-connection message, whatever its
							// cause; the detail goes only to the log.
							Toast.makeText(context, getResources().getString(R.string.no_internet_connection_available), Toast.LENGTH_SHORT).show();
						}
					});
			// Shown before queuing so it is already up when either listener dismisses it.
			mProgressDialog.show();
			mQueue.add(request);
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops ticks from updating the label after the screen is gone.
		if (timer != null) {
			timer.cancel();
		}
		super.onDestroy();
	}
}
