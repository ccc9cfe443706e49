/*
 * Shows the trip screen and binds an address image and a history button, registering this fragment
 * as their click listener. onClick has only a default branch, so tapping either view does nothing.
 */
package com.ixrolix.beehive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseFragment;

//	个人中心---行程
public class MyOrderFragment extends BaseFragment implements View.OnClickListener {

	// 地址列表
	private ImageView address;
	// 历史订单
	private ImageButton history;
	

	

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.fragment_myorder, null);
		return view;
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// These views are looked up here rather than in initView, so they rely on view having been
		// inflated first.
		address = (ImageView) view.findViewById(R.id.address);
		history = (ImageButton) view.findViewById(R.id.history);
		
		
		initListener();

	}

	// 监听事件
	private void initListener() {
		// 地址列表
		address.setOnClickListener(this);
		// 历史订单
		history.setOnClickListener(this);
		

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

}
