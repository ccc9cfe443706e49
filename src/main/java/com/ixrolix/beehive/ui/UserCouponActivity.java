/*
 * Shows the signed-in user's coupons in a list and lets them redeem a typed coupon code. On setup,
 * initRequestVo posts the coupon query. A result of "10000" attaches a new MyAdapter, and any
 * other result shows a toast. activation posts the code from et_code and, on success, sends the
 * same coupon query again so the list refreshes. The shared userCoupons field is the adapter's
 * only data source, so each response assigns it before a new adapter is attached.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.entity.UserCouponsEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserCouponActivity extends BaseActivity {

	private EditText et_code;
	private ListView lv;
	/**
	 * Replaced as a whole by each coupon response and null until the first one arrives; MyAdapter
	 * reads it directly on every call.
	 */
	private List<UserCouponsEntity.Coupons> userCoupons;

	private BaseActivity.DataCallBack<UserCouponsEntity> checkUser;
	/**
	 * Latest coupon response; checked non-null together with the result code before the list is
	 * shown.
	 */
	private UserCouponsEntity checkUserMobileNo;
	private RequestVo vo;

	@Override
	protected void initView() {
		setContentView(R.layout.fragment_usercoupon);
		et_code = (EditText) super.findViewById(R.id.et_code);
	}

	/** 使用规则*/
	public void rule(View view){
		this.startActivity(new Intent(this, UserRuleActivity.class));
	}
	
	@Override
	protected void initLinstener() {

	}

	@Override
	protected void initRequestVo() {
		// The list view must be found before the response listener below runs, because the
		// listener attaches the adapter to it.
		lv = (ListView) super.findViewById(R.id.lv);
		String requestUrl = IxrolixURL.SERVER_URL + "/usermgr/viewCoupon1.c";
		LogUtils.d(requestUrl);

		GsonRequest<UserCouponsEntity> request = new GsonRequest<UserCouponsEntity>(
				Request.Method.POST, requestUrl, UserCouponsEntity.class, ParamsMapsUtils.getCoupon(context),
				new Response.Listener<UserCouponsEntity>() {
					@Override
					public void onResponse(UserCouponsEntity response) {
						verificationExpire(response);
						checkUserMobileNo = response;
						userCoupons = response.getCoupons();
						// "10000" is the success code checked in every response here; any other
						// result only toasts, and any adapter already attached stays in place.
						if (response.getResult().equals("10000") && checkUserMobileNo != null) {
							// A fresh adapter is made per response, and it shows whatever
							// userCoupons holds at that moment.
							MyAdapter adapter = new MyAdapter();
							lv.setAdapter(adapter);
							adapter.notifyDataSetChanged();
						} else {
							Toast.makeText(context, getResources().getString(R.string.no_coupons_for_this_user), 2).show();
						}

					}
				}, new Response.ErrorListener() {

					// Network failures are ignored, so the list stays as it was with no message.
					@Override
					public void onErrorResponse(VolleyError error) {

					}

				});
		mQueue.add(request);
	}

	@Override
	protected void initDataCallBack() {

	}

	@Override
	protected void initData() {

	}

	/**
	 * Sends the text in et_code as the coupon code. On success it toasts, then repeats the coupon
	 * query from initRequestVo so the redeemed coupon appears. On failure it shows the server's
	 * error message.
	 */
	public void activation(View view) {
		String requestUrl = IxrolixURL.SERVER_URL + "/seed/exchangeCoupon.c";
		GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(
				Request.Method.POST, requestUrl, BaseEntity.class, (ParamsMapsUtils.sentCouponcode(context, et_code.getText().toString())),
				new Response.Listener<BaseEntity>() {
					@SuppressWarnings("deprecation")
					@Override
					public void onResponse(BaseEntity response) {
						verificationExpire(response);
						if (response.getResult().equals("10000")) {
							Toast.makeText(context, getResources().getString(R.string.activate_success), Toast.LENGTH_SHORT).show();
							String requestUrl = IxrolixURL.SERVER_URL + "/usermgr/viewCoupon1.c";
							GsonRequest<UserCouponsEntity> request = new GsonRequest<UserCouponsEntity>(
									Request.Method.POST, requestUrl, UserCouponsEntity.class, ParamsMapsUtils.getCoupon(context),
									new Response.Listener<UserCouponsEntity>() {
										@Override
										public void onResponse(UserCouponsEntity response) {
											verificationExpire(response);
											checkUserMobileNo = response;
											userCoupons = response.getCoupons();
											if (response.getResult().equals("10000") && checkUserMobileNo != null) {
												MyAdapter adapter = new MyAdapter();
												lv.setAdapter(adapter);
												adapter.notifyDataSetChanged();
											} else {
												Toast.makeText(context,getResources().getString(R.string.no_coupons_for_this_user), 2).show();
											}

										}
									}, new Response.ErrorListener() {

										@Override
										public void onErrorResponse(VolleyError error) {

										}

									});
							mQueue.add(request);
						} else {
							Toast.makeText(context, response.getErrMsg(), Toast.LENGTH_SHORT).show();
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
	public void finish(View view) {
		super.finish();
	}

	/**
	 * Holds the three child views of one coupon row, so a recycled row skips the findViewById
	 * lookups.
	 */
	static class ViewHolder {
		LinearLayout image;
		TextView tv_price, tv_time;
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Only reached after a successful response has set userCoupons, since the adapter is
			// attached only then.
			return userCoupons.size();
		}

		@Override
		public Object getItem(int position) {
			return userCoupons.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder hodler;
			// Reused row: convertView already carries the ViewHolder stored by setTag below.
			if (convertView != null) {
				view = convertView;
				hodler = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(context, R.layout.coupon_item, null);
				hodler = new ViewHolder();
				hodler.image = (LinearLayout) view.findViewById(R.id.image);
				hodler.tv_price = (TextView) view.findViewById(R.id.tv_price);
				hodler.tv_time = (TextView) view.findViewById(R.id.tv_time);
				view.setTag(hodler);
			}
			UserCouponsEntity.Coupons userCoupon = userCoupons.get(position);
			// overdueTime is in seconds and is multiplied by 1000 to compare with
			// currentTimeMillis; e.g. 1700000000 becomes 1700000000000. A time already passed gets
			// v_3, otherwise v_4.
			if (userCoupon.getOverdueTime() * 1000l < System.currentTimeMillis()) {
				hodler.image.setBackgroundResource(R.drawable.v_3);
			} else {
				hodler.image.setBackgroundResource(R.drawable.v_4);
			}
			// The int cast drops any fraction, so a balance of 12.9 shows "12".
			hodler.tv_price.setText((int) userCoupon.getCouponBalance() + "");

			Date date = new Date(userCoupon.getOverdueTime() * 1000l);
			// The same millisecond value is formatted as year-month-day in the device's default
			// time zone and appended after the validity label.
			SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
			String format = sd.format(date);
			hodler.tv_time.setText(getResources().getString(R.string.term_of_validity) + format);

			return view;
		}

	}

}
