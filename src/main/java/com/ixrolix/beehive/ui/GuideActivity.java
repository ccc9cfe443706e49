/*
 * Shows a two-page intro pager: a full image, then an inflated page with a button. The button
 * opens the home screen, stores is_first=true in the "config" preferences and finishes. All pages
 * are built in initView and kept in imageList, and the adapter adds and removes them as the pager
 * needs.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity{
	private ViewPager pager;
	private RelativeLayout welcome;

	private int x=0,rawX=0,number;

	public static final String tag = "GuideActivity";
	private List<View> imageList;
	private ImageButton button2;
	private SharedPreferences sp;

	@Override
	protected void initView() {
		// This must come before setContentView, or Android throws when the window feature is
		// requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.activity_guide);
        sp = getSharedPreferences("config", MODE_PRIVATE);
		welcome=(RelativeLayout) findViewById(R.id.welcome);
		pager = (ViewPager)findViewById(R.id.welcome_viewpager);
		// Unlike the button path, this click opens the home screen without writing is_first.
		pager.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, HomeActivity.class));
				finish();
			}
		});
		ImageView imageView1 = new ImageView(getApplicationContext());
		imageView1.setBackgroundResource(R.drawable.welcome_1);
		View inflate = View.inflate(getApplicationContext(), R.layout.viewpager_guide, null);
		button2 = (ImageButton)inflate.findViewById(R.id.welcome_bt);
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, HomeActivity.class));
				// Only this path records is_first, so leaving through the pager click does not set
				// it.
				sp.edit().putBoolean("is_first",true).commit();
				finish();
			}
		});
		imageList = new ArrayList<View>();
		imageList.add(imageView1);
		imageList.add(inflate);
		pager.setAdapter(new MyAdatper());
	}

	/**
	 * Each page is the prebuilt view itself, so isViewFromObject compares identity.
	 * instantiateItem adds the view and returns it as its key, and destroyItem removes it. The
	 * same instance can be added again later.
	 */
	class MyAdatper extends PagerAdapter {
		@Override
		public int getCount() {
			return imageList.size();
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// viewpager 填充内容
			((ViewPager) container).addView(imageList.get(position));
			Log.i(tag, "instantiateItem position="+position);
			return imageList.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			Log.i(tag, "destroyItem position="+position);
			((ViewPager) container).removeView((View)object);
		}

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
}
