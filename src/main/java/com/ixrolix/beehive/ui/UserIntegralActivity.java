/*
 * Shows the user's points total and links to the points mall and the rules page. initView creates
 * this class's own Volley queue, then loadIntegral posts to IxrolixURL.INTEGRAL and writes the
 * returned total into tv_integral_num when the result is 10000. onRestart repeats the load, so the
 * total is refreshed when the user comes back, for instance from the mall. initRequestVo posts to
 * viewJifen.c on the same queue and keeps the returned details list in integrations. Each reply
 * goes through verificationExpire before its fields are read.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.entity.IntegrationBean;
import com.ixrolix.beehive.entity.UserIntegrationDetailsEntity;
import com.ixrolix.beehive.entity.UserIntegrationEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的积分
 * 
 * */
public class UserIntegralActivity extends BaseActivity {

	private TextView tv_integral_num;
	private TextView tv_exchange;
	private TextView userintegral_userule;
	/**
	 * Queue created in initView; loadIntegral and initRequestVo both add to it, so neither may run
	 * before initView.
	 */
	private RequestQueue mQueue;
	private String TAG = "TAG";

	/**
	 * Detail list from the latest viewJifen.c reply; it is null until that reply arrives.
	 */
	private List<UserIntegrationDetailsEntity> integrations;
	private List<IntegrationBean> integrationBeans;
	private DataCallBack<UserIntegrationEntity> getIntegration;

	@Override
	protected void initView() {
		setContentView(R.layout.fragment_userintegral);
		userintegral_userule = (TextView) findViewById(R.id.userintegral_userule);
		tv_exchange = (TextView) findViewById(R.id.tv_exchange);
		tv_integral_num = (TextView) findViewById(R.id.tv_integral_num);
		integrationBeans = new ArrayList<IntegrationBean>();
		// Must exist before loadIntegral, on the next line, adds its request.
		mQueue = Volley.newRequestQueue(getApplicationContext());
		loadIntegral();
		tv_exchange.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(UserIntegralActivity.this,
						IntegralMallActivity.class);
				startActivity(intent);
			}
		});
		userintegral_userule.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(UserIntegralActivity.this,
						UserIntegralRuleActivity.class));
			}
		});
	}
	/**
	 * Runs when the activity comes back from being stopped, such as after the mall or rules screen
	 * closes, so the total shown is reloaded. The first load happens in initView.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadIntegral();
	}
	/**
	 * 加载服务器的积分
	 */
	private void loadIntegral() {
		// The request parameters come from getBookCarsState with the application context.
		GsonRequest<IntegrationBean> request = new GsonRequest<IntegrationBean>(
				Method.POST, IxrolixURL.INTEGRAL, IntegrationBean.class,
				ParamsMapsUtils.getBookCarsState(getApplicationContext()),
				new Listener<IntegrationBean>() {

					@Override
					public void onResponse(IntegrationBean response) {
						verificationExpire(response);
						// 10000 is the success code; otherwise only the result string is logged
						// and the displayed total keeps its previous value.
						if (response.getResult().equals("10000")) {
							tv_integral_num.setText(response.getTotal());
						} else {
							Log.e(TAG, response.getResult());
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, error.toString());
					}
				});
		mQueue.add(request);
	}

	@Override
	protected void initLinstener() {

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void initDataCallBack() {

	}

	/**
	 * Variant declared by the base class that takes a view; it closes the screen through the
	 * no-argument Activity.finish().
	 */
	@Override
	public void finish(View view) {
		finish();
	}


	@Override
	protected void initRequestVo() {
		String requestUrl = IxrolixURL.SERVER_URL
				+ "/usermgr/viewJifen.c";

		GsonRequest<UserIntegrationEntity> request = new GsonRequest<UserIntegrationEntity>(
				Method.POST, requestUrl, UserIntegrationEntity.class,
				ParamsMapsUtils.getIntegral(context),
				new Listener<UserIntegrationEntity>() {
					@Override
					public void onResponse(UserIntegrationEntity obj) {
						verificationExpire(obj);
						// Replaces any earlier list with the one from this reply.
						integrations = obj.getIntegrations();
						LogUtils.d(obj.toString());
					}
				}, new Response.ErrorListener() {
					// 错误监听
					@Override
					public void onErrorResponse(VolleyError error) {
						Log.e(TAG, error.toString());
					}
				});

		mQueue.add(request);
	}

}
