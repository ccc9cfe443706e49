/*
 * Screen where a signed-in user changes their password, by checking three typed fields and posting
 * the change to the server. initView inflates the layout and keeps the fields and the input-method
 * service; click runs the checks in a fixed order (empty, then length, then match) and stops at
 * the first failure with a toast. Only when all checks pass is a GsonRequest queued, and its
 * listener either closes the screen or shows the server's message. Touches the views don't consume
 * hide the soft keyboard.
 */
package com.ixrolix.beehive.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity{

	private EditText ed_oldPassword;//输入旧密码
	private EditText ed_newPassword;//输入新密码
	private EditText ed_confirmPassword;//确认密码

	/**
	 * Kept from initView so that onTouchEvent can hide the keyboard without looking up the service
	 * on every touch.
	 */
	private InputMethodManager manager;
	@Override
	protected void initView() {
		//低版本系统设置全屏
		if (android.os.Build.VERSION.SDK_INT < 16) {
			// Set before setContentView so the layout is drawn without the status bar on SDK
			// versions below 16.
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		setContentView(R.layout.activity_update);
		ed_oldPassword = (EditText)findViewById(R.id.ed_oldPassword);//输入旧密码
		ed_newPassword = (EditText)findViewById(R.id.ed_newPassword);//输入新密码
		ed_confirmPassword = (EditText)findViewById(R.id.ed_confirmPassword);//确认密码
		manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
	}

	@Override
	protected void initLinstener() {

	}

	@Override
	public void click(View v) {
		// All three values are trimmed, so a field holding only spaces counts as empty in the
		// check below.
		final String oldPassword = ed_oldPassword.getText().toString().trim();
		final String newPassword = ed_newPassword.getText().toString().trim();
		final String confirmPassword = ed_confirmPassword.getText().toString().trim();
		String url = new StringBuilder().append(IxrolixURL.SERVER_URL).append("/usermgr/updatePwd.c").toString();
		// Read under the key "mobileNo" with default 0, so with nothing stored the string sent
		// becomes "0".
		long mobileNo = sp.getLong("mobileNo", 0);
		String mobileNumber = String.valueOf(mobileNo);
		// The old password is only checked for being non-empty; the length and match checks below
		// apply to the new and confirm values.
		if("".equals(oldPassword.toString().trim())||"".equals(newPassword.toString().toString())||"".equals(confirmPassword.toString().trim())){
			Toast.makeText(context,getResources().getString(R.string.password_can_not_be_empty), Toast.LENGTH_LONG).show();
		}else{
			//判断输入密码的长度
			if(newPassword.length()<5||newPassword.length()>13||confirmPassword.length()<5||confirmPassword.length()>13){
				// Reached when either value has a length outside 5 to 13 inclusive: 4 or 14
				// characters fail, while 5 and 13 pass.
				Toast.makeText(context,getResources().getString(R.string.password_length_between), Toast.LENGTH_LONG).show();

			}else if(!newPassword.toString().trim().equals(confirmPassword.toString().trim())){
				//两次输入的密码不一致
				Toast.makeText(context,getResources().getString(R.string.two_times_the_password_not_consistent), Toast.LENGTH_LONG).show();
			}else{
				//提交修改密码请求
				GsonRequest<BaseEntity> messageRequest = new GsonRequest<BaseEntity>(Request.Method.POST, IxrolixURL.UPDATE_PWD, BaseEntity.class,
                        ParamsMapsUtils.updatePassword(context, mobileNumber, oldPassword,newPassword), new Response.Listener<BaseEntity>() {

                    // Runs once the server replies. Only the mobile number, old password and new
                    // password are sent; the confirm value is used solely for the local match
                    // check.
                    public void onResponse(BaseEntity obj) {
						// A result of "10000" counts as success and closes the screen; any other
						// result keeps it open.
						if(obj.getResult().equals("10000")){
							Toast.makeText(context,getResources().getString(R.string.password_modification_success), Toast.LENGTH_SHORT).show();
							finish();
						}else{
							// A non-empty server errMsg is shown as is; otherwise the generic
							// failure string is used.
							if(!TextUtils.isEmpty(obj.getErrMsg())){
								Toast.makeText(context,obj.getErrMsg(), Toast.LENGTH_SHORT).show();
							}else{
								Toast.makeText(context,getResources().getString(R.string.password_modification_failed), Toast.LENGTH_SHORT).show();
							}
						}
                    }
                }, new Response.ErrorListener() {
                    public void onErrorResponse(VolleyError error) {
						// On a network or parse error the message is only logged, so the user gets
						// no toast and the screen stays open.
						LogUtils.e(VolleyErrorUtils.getMessage(error));
						mProgressDialog.dismiss();
                    }
                });
				mQueue.add(messageRequest);
			}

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



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// ACTION_DOWN reaches the activity only when no view consumed it, so a tap outside the
		// inputs hides the keyboard. Both null checks are needed because nothing may have focus.
		if (event.getAction() == MotionEvent.ACTION_DOWN
				&& getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null) {
			manager.hideSoftInputFromWindow(
					getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void finish(View view) {
		finish();
	}

}
