/*
 * Shows the wallet screen and opens one of three activities, for coupons, points or invoices,
 * depending on which row is tapped. initView only inflates the layout. initData finds the three
 * rows in that view and registers this fragment as their listener, and onClick matches the tapped
 * view's id to choose the activity.
 */
package com.ixrolix.beehive.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;
import com.ixrolix.beehive.ui.InvoiceActivity;
import com.ixrolix.beehive.ui.UserCouponActivity;
import com.ixrolix.beehive.ui.UserIntegralActivity;

//个人中心---券及发票
public class MyWalletFragment extends BaseFragment implements View.OnClickListener{
	
	
	private LinearLayout coupon, integral, invoice;

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_mywallet, null);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// The rows are found in the view inflated by initView, which must run first.
		coupon = (LinearLayout) view.findViewById(R.id.coupon);
		integral = (LinearLayout) view.findViewById(R.id.integral);
		invoice = (LinearLayout) view.findViewById(R.id.invoice);
		initListener();

	}
	//监听事件
		private void initListener() {
			//优惠券
			coupon.setOnClickListener(this);
			//积分
			integral.setOnClickListener(this);
			//发票
			invoice.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			//优惠券
			case R.id.coupon:
				// Each tap starts a new activity with no extras and expects no result back.
				startActivity(new Intent(getActivity(),UserCouponActivity.class));
				break;
			//积分
			case R.id.integral:
				startActivity(new Intent(getActivity(),UserIntegralActivity.class));
				break;
			//发票
			case R.id.invoice:
				startActivity(new Intent(getActivity(),InvoiceActivity.class));
				break;

			default:
				break;
			}
			
		}

}
