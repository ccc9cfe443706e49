/*
 * Lets the user view and edit a username and a gender, and send them to the server. initData posts
 * to viewBaseInfo.c and fills the name field and the gender label from the reply. Tapping the
 * gender label opens an action sheet whose choice rewrites that label. The save button or next()
 * posts both values to updateInfo.c. The two views carry all state between these steps, and
 * requests go through the inherited mQueue.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.entity.UserInfoEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.ActionSheet;

public class UserInfoTwoActivity extends BaseActivity implements
		ActionSheet.ActionSheetListener {
	/**
	 * Row that opens the password-change screen; its click listener is attached in initLinstener.
	 */
	private LinearLayout userInfo_updatePassword;
	private EditText userinfo_username;
	/**
	 * Holds the gender as display text; save_userInfo turns this text back into a code, so
	 * whatever is written here decides what is sent.
	 */
	private TextView userInfo_sex;
	private DataCallBack<UserInfoEntity> dateUserInfo;

	/**
	 * Finds the views every other method uses, so it must run before initLinstener and before any
	 * response arrives. Only the save button gets its listener here; the other two get theirs in
	 * initLinstener. setTheme gives the action sheet its style.
	 */
	@Override
	protected void initView() {
		setContentView(R.layout.activity_new_userinfo2);
		userInfo_updatePassword = (LinearLayout) findViewById(R.id.userInfo_updatePassword);
		userinfo_username = (EditText) findViewById(R.id.userinfo_username);
		userInfo_sex = (TextView) findViewById(R.id.userInfo_sex);

		findViewById(R.id.userInfo_save).setOnClickListener(this);
		setTheme(R.style.ActionSheetStyleIOS7);
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		// One handler serves three views; ids without a case are ignored.
		switch (v.getId()) {
		case R.id.userInfo_sex:
			showSex();
			break;
		case R.id.userInfo_updatePassword:
			startActivity(new Intent(this, UpdatePasswordActivity.class));
			break;
		case R.id.userInfo_save:
			save_userInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * 下一步
	 * 
	 * @param view
	 */
	public void next(View view) {
		save_userInfo();
	}

	/**
	 * The sheet last shown; onOtherButtonClick compares against it, so callbacks from any other
	 * sheet are ignored.
	 */
	private ActionSheet sexSelect;

	/**
	 * Builds and shows a new sheet on each tap and replaces sexSelect. The sheet has male and
	 * female items, a titled top row and a cancel button, and tapping outside dismisses it.
	 */
	public void showSex() {
		sexSelect = ActionSheet
				.createBuilder(this, getSupportFragmentManager())
				.setCancelButtonTitle(getResources().getString(R.string.cancel))
				.setItemButtonColor(getResources().getColor(R.color.dialog_blue))
				.setOtherButtonTitles(
						getResources().getString(R.string.male),
						getResources().getString(R.string.female))
				.setTopButtonTitle(getResources().getString(R.string.please_enter_your_gender))
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		if (actionSheet == sexSelect) {
			// Index 1 writes 男 and index 2 writes 女; any other index leaves the label unchanged.
			switch (index) {
			case 1:
				userInfo_sex.setText("男");
				break;
			case 2:
				userInfo_sex.setText("女");
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

	}

	/**
	 * Reads both fields, encodes the gender and posts them; the reply is checked only for the
	 * success code.
	 */
	private void save_userInfo() {
		String username = userinfo_username.getText().toString().trim();
		String userSex = userInfo_sex.getText().toString().trim();
		// Only the exact text 男 becomes 0; anything else, including 女 or an empty label, becomes
		// 1.
		if ("男".equals(userSex)) {
			userSex = "0";
		} else {
			userSex = "1";
		}

		String requestUrl = IxrolixURL.SERVER_URL + "/usermgr/updateInfo.c";

		GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(
				Method.POST, requestUrl, BaseEntity.class, ParamsMapsUtils
						.updateUserInfo(context, username, userSex),
				new Listener<BaseEntity>() {

					@Override
					public void onResponse(BaseEntity response) {
						// The toast appears only when the response's result field is "10000".
						if (response != null && "10000".equals(response.getResult())) {
							Toast.makeText(context,
									getResources().getString(R.string.save_success), Toast.LENGTH_SHORT)
									.show();
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		mQueue.add(request);
	}

	@Override
	protected void initDataCallBack() {

	}

	/**
	 * Assigns dateUserInfo a callback that toasts a success message when the result is 10000 and a
	 * failure message otherwise; both texts are literals, not resources.
	 */
	protected void saveDataCallBack() {
		dateUserInfo = new DataCallBack<UserInfoEntity>() {

			@Override
			public void processData(UserInfoEntity obj) {
				String str;
				if ("10000".equals(obj.getResult())) {
					str = "修改成功";
				} else {
					str = "修改失败";
				}
				Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
			}
		};
	}

	/**
	 * Dereferences fields set in initView, so it must run after it.
	 */
	@Override
	protected void initLinstener() {
		userInfo_sex.setOnClickListener(this);
		userInfo_updatePassword.setOnClickListener(this);
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initData() {
		String requestUrl = IxrolixURL.SERVER_URL
				+ "/usermgr/viewBaseInfo.c";

		GsonRequest<UserInfoEntity> request = new GsonRequest<UserInfoEntity>(
				Method.POST, requestUrl, UserInfoEntity.class,
				ParamsMapsUtils.getUserInfo(context),
				new Listener<UserInfoEntity>() {

					@Override
					public void onResponse(UserInfoEntity response) {
						// A null response counts as a failed load and shows the network toast; a
						// null username becomes an empty field.
						if (response != null) {
							// 请求成功
							userinfo_username.setText(response.getUsername() != null ? response
									.getUsername() : "");

							// A gender of 0 shows the male string; any other value, null included,
							// shows the female string.
							if ("0".equals(response.getGender())) {
								userInfo_sex.setText(getResources().getString(R.string.male));
							} else {
								userInfo_sex.setText(getResources().getString(R.string.female));
							}

						} else {
							// 请求失败
							Toast.makeText(
									context,
									getResources()
											.getString(
													R.string.user_information_access_failed_please_check_network),
									Toast.LENGTH_SHORT).show();
						}
					}

				}, new Response.ErrorListener() {
					// 错误监听
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});

		mQueue.add(request);
	}
}
