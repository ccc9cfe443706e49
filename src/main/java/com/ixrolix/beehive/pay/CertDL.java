/*
 * Shows a one-page guide built locally, with no network request. onCreate inflates the
 * activity_certdl view into the same pager layout CertCD uses. It wires both of that view's
 * buttons to close the screen and hands the single-item list to MyAdatpercd.
 */
package com.ixrolix.beehive.pay;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：提示图片界面
 * 
 */
public class CertDL extends BaseActivity{
	private ViewPager pagercd;
	private List<View > imagecdList;
	private TextView button1,button2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_certcd);
		pagercd = (ViewPager)findViewById(R.id.certcd_viewpager);
		pagercd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		ImageView test= new ImageView(this.getApplicationContext());
		test.setBackgroundResource(R.drawable.z_guide1);
		View dl = View.inflate(getApplicationContext(), R.layout.activity_certdl, null);
		button1 = (TextView) dl.findViewById(R.id.dlguidey_bt);
		button2 = (TextView) dl.findViewById(R.id.dlguiden_bt);
		// Both buttons do the same thing: either choice finishes the activity.
		button1.setOnClickListener(new OnClickListener() {							
			@Override
			public void onClick(View arg0) {
				CertDL.this.finish();
			}
		});
		button2.setOnClickListener(new OnClickListener() {							
			@Override
			public void onClick(View arg0) {
				CertDL.this.finish();
			}
		});
		// The list is filled before the adapter is set, since getCount reads its size; it holds
		// exactly one page.
		imagecdList = new ArrayList<View>();
		imagecdList.add(dl);
		pagercd.setAdapter(new MyAdatpercd());
	}





	/**
	 * These hooks are left empty; all set-up happens in onCreate.
	 */
	@Override
	protected void initView() {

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

	/**
	 * Same pager adapter as in CertCD: each page is its view from imagecdList, matched by identity
	 * and detached on destroy while the list keeps it.
	 */
	class  MyAdatpercd extends PagerAdapter{

		@Override
		public int getCount() {
			return imagecdList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		//【实例化】
		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			//把大图添加进容器
			container.addView(imagecdList.get(position));
			return imagecdList.get(position);
		}

		//【移除】
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
	}



}
