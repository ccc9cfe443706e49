/*
 * Lets the user pick a home and a company address through DestinationActivity, keeps each pick's
 * name, latitude and longitude as strings in shared preferences (sp), and posts both addresses to
 * the server when next is tapped. initView binds the views, and initData builds one Intent that
 * both picks reuse, then registers the click listeners. onActivityResult uses the request code to
 * choose whether the home_* or corp_* keys are written. save_address reads those keys back, so it
 * sends nothing until the coordinates of both addresses have been stored, in this session or an
 * earlier one.
 */
package com.ixrolix.beehive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.entity.Corp;
import com.ixrolix.beehive.entity.Home;
import com.ixrolix.beehive.ui.DestinationActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

//个人中心---地址
public class MyAddressFragment extends BaseFragment implements View.OnClickListener {

	private TextView home_address, company_address;
	private Button next;
	private LinearLayout ll_home, ll_company;
	// 路由
	private Intent intent;
	// 请求码
	private static final int HOME_ADDRESS = 101;
	/**
	 * Both request codes return as requestCode in onActivityResult, and that code alone tells a
	 * home pick from a company pick.
	 */
	private static final int COMPANY_ADDRESS = 102;
	private String bsay;

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_myaddress, null);
		home_address = (TextView) view.findViewById(R.id.home_address);
		company_address = (TextView) view.findViewById(R.id.company_address);
		ll_home = (LinearLayout) view.findViewById(R.id.ll_home);
		ll_company = (LinearLayout) view.findViewById(R.id.ll_company);
		next = (Button) view.findViewById(R.id.next);
		return view;
	}

	/**
	 * Registers listeners on the fields bound in initView, so those fields must already be set
	 * when this runs.
	 */
	@Override
	public void initData(Bundle savedInstanceState) {
		// 设置路由
		intent = new Intent(getActivity(), DestinationActivity.class);

		// 监听事件
		ll_company.setOnClickListener(this);
		ll_home.setOnClickListener(this);
		next.setOnClickListener(this);

		initMyAddress();
	}

	private void initMyAddress() {
	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 编辑家庭地址
		case R.id.ll_home:
			// Both rows launch the same Intent, so DestinationActivity gets no hint of which
			// address is being edited; only the request code tells them apart.
			startActivityForResult(intent, HOME_ADDRESS);
			break;
		// 编辑公司地址
		case R.id.ll_company:
			startActivityForResult(intent, COMPANY_ADDRESS);
			break;
		case R.id.next:
			save_address();
			break;

		default:
			break;
		}

	}

	// 读取已保存的常用地址，提交到服务器
	private void save_address() {
		// Every key defaults to null when onActivityResult has never written it.
		String home_latitude = sp.getString("home_latitude", null);
		String home_longitude = sp.getString("home_longitude", null);
		String home_name = sp.getString("home_name",null);
		String corp_latitude = sp.getString("corp_latitude", null);
		String corp_longitude = sp.getString("corp_longitude", null);
		String corp_name = sp.getString("corp_name",null);
		
		String url = IxrolixURL.SERVER_URL
				+ "/usermgr/updateCommonDestination.c";

		// A key that was never stored returns null, so nothing is sent until both addresses
		// have been picked. The stored values are
		// the "double + \"\"" strings written in onActivityResult, such as "31.23", so they parse
		// back unchanged.
		if (home_latitude == null || home_longitude == null || corp_latitude == null || corp_longitude == null) {
			return;
		}
		// Only the coordinates are checked above, so home_name or corp_name can still be null
		// here.
		Home home = new Home(Double.parseDouble(home_latitude),Double.parseDouble(home_longitude), home_name);
		Corp corp = new Corp(Double.parseDouble(corp_latitude), Double.parseDouble(corp_longitude), corp_name);
		// Builds a POST whose parameters come from both objects through ParamsMapsUtils and whose
		// reply is parsed into BaseEntity; nothing is sent until it is added to mQueue.
		GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(Request.Method.POST, url, BaseEntity.class,
				ParamsMapsUtils.updateMyAddress(context, home, corp), new Response.Listener<BaseEntity>() {
					@Override
					public void onResponse(BaseEntity obj) {
						// A result of "10000" counts as success and shows save_success; any other
						// result shows the server's error message instead.
						Toast.makeText(context, obj.getResult().equals("10000") ? getResources().getString(R.string.save_success) : obj.getErrMsg(), Toast.LENGTH_SHORT).show();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network and parse failures are only logged, and the user sees no
						// message.
						LogUtils.e(VolleyErrorUtils.getMessage(error));
					}
				});
		mQueue.add(request);
	}

	// 路由返回数据结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case HOME_ADDRESS:
			// 100 is the only result code accepted; any other, including a cancelled pick, leaves
			// the label and the preferences unchanged.
			if (resultCode == 100) {
				// 获取地址，用于显示
				String home_address1 = data.getStringExtra("address");
				home_address.setText(home_address1);
				sp.edit().putString("home_name",home_address1).commit();
				// 获取经纬度
				double home_latitude = data.getDoubleExtra("latitude", 0.0);
				// Each value is written with its own synchronous commit, so the keys are saved one
				// at a time.
				sp.edit().putString("home_latitude", home_latitude+"").commit();
				double home_longitude = data.getDoubleExtra("longitude", 0.0);
				sp.edit().putString("home_longitude", home_longitude+"").commit();
			}
			break;
		case COMPANY_ADDRESS:
			if (resultCode == 100) {
				String company_address1 = data.getStringExtra("address");
				company_address.setText(company_address1);
				sp.edit().putString("corp_name",company_address1).commit();
				double corp_latitude = data.getDoubleExtra("latitude", 0.0);
				sp.edit().putString("corp_latitude", corp_latitude+"").commit();
				double corp_longitude = data.getDoubleExtra("longitude", 0.0);
				sp.edit().putString("corp_longitude", corp_longitude+"").commit();
			}
			break;

		default:
			break;
		}
		// The superclass is still called after the address cases are handled.
		super.onActivityResult(requestCode, resultCode, data);
	}
	

}
