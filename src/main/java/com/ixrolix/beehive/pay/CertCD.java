/*
 * Shows a two-page swipeable guide whose images come from the server. onCreate reads the saved VIN
 * and posts it to the use-rule image endpoint. A page is built for each icon URL only when the
 * reply succeeds and has at least two icons. Both pages are then added to imagecdList and
 * MyAdatpercd is attached. Until then the pager has no adapter and stays blank, and the button on
 * the second page closes the screen.
 */
package com.ixrolix.beehive.pay;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.android.volley.Request.Method;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageLoader.ImageCache;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.LruImageCache;
import com.ixrolix.beehive.entity.UseRuleEntity;
import com.ixrolix.beehive.utils.IxrolixURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明：提示图片界面
 * 
 */
public class CertCD extends BaseActivity{
	private ViewPager pagercd;
	private List<View > imagecdList;
	private SharedPreferences sp;
	/**
	 * Defaults to empty when "config" has no VIN, so the request is still sent, with an empty vin.
	 */
	private String VIN = "";
	private RequestQueue mRequestQueue;
	private String TAG = "TAG";
	private TextView button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because Android rejects window features requested
		// after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_certcd);
		pagercd = (ViewPager)findViewById(R.id.certcd_viewpager);
		mRequestQueue = Volley.newRequestQueue(this);
		sp = getSharedPreferences("config", MODE_PRIVATE);
		VIN = sp.getString("VIN", "");
		imagecdList = new ArrayList<View>();
		pagercd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
			}
		});
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("vin", VIN);
		GsonRequest<UseRuleEntity> ruleImageRequest = new GsonRequest<UseRuleEntity>(Method.POST,
				IxrolixURL.USERULE_IMG, UseRuleEntity.class, map,
				new Response.Listener<UseRuleEntity>() {
					@Override
					public void onResponse(UseRuleEntity response) {
						String result = response.getResult();
						// "10000" is the success code; any other result is only logged and leaves
						// the pager empty.
						if (result.equals("10000")) {
							Log.e(TAG, response.toString());
							List<UseRuleEntity.UseRuleImage> iconList = response.getIcons();
							// Two URLs are needed, one per page; a third or later icon is ignored.
							if (iconList == null || iconList.size() < 2) {
								Log.e(TAG, "Result");
								return;
							}
							String iconUrl1 =  iconList.get(0).getUrl();
							String iconUrl2 =  iconList.get(1).getUrl();
							ImageCache imageCache = LruImageCache.instance();
							// Both image views share this loader, which fetches through the
							// activity's queue and caches bitmaps in the shared LruImageCache
							// instance.
							ImageLoader imageLoader = new ImageLoader(mRequestQueue, imageCache);
							View cd1 = View.inflate(getApplicationContext(), R.layout.activity_certcdguide1, null);
							NetworkImageView iconView1 =  (NetworkImageView) cd1.findViewById(R.id.cdguiden_img1);
							iconView1.setImageUrl(iconUrl1,imageLoader);
							View cd2 = View.inflate(getApplicationContext(), R.layout.activity_certcdguide, null);
							NetworkImageView iconView2 =  (NetworkImageView) cd2.findViewById(R.id.cdguiden_img);
							iconView2.setImageUrl(iconUrl2,imageLoader);
							// Only the second page gets a button, so the guide is left from its
							// last page.
							button = (TextView) cd2.findViewById(R.id.cdguiden_bt);
							button.setOnClickListener(new OnClickListener() {							
								@Override
								public void onClick(View arg0) {
									CertCD.this.finish();
								}
							});
							imagecdList.add(cd1);
							imagecdList.add(cd2);
							// The adapter is attached only after both pages are in the list,
							// because getCount reads the list's size.
							pagercd.setAdapter(new MyAdatpercd());
						} else {
							// 失败返回
							Log.e(TAG, "Result");
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// String.valueOf turns a null message into "null" instead of passing null
						// to the log.
						Log.e(TAG, String.valueOf(error.getMessage()));
					}
				});
		mRequestQueue.add(ruleImageRequest);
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
	 * Serves the prebuilt views in imagecdList as pages. Each page object is the view itself, so
	 * isViewFromObject compares by identity. destroyItem only detaches the view, which stays in
	 * the list and is added again when the pager returns to it.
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
