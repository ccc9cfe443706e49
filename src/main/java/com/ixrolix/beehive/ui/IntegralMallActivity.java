/*
 * Runs a points mall: it fetches the user's point balance and the goods that can be exchanged,
 * lists the goods, and exchanges one after a confirmation dialog. onCreate calls initView itself,
 * which creates the list, adapter and dialog, and then loads the goods through
 * requestIntegralInfo; onRestart clears the list and loads it again. Tapping an item stores its id
 * and point cost in goodId and goodPoint and opens the shared dialog, whose exchange button passes
 * goodId to deductionIntegral. Both requests are Volley POSTs added to mQueue, and a result of
 * "10000" counts as success.
 */
package com.ixrolix.beehive.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.entity.ExchangeEntity;
import com.ixrolix.beehive.entity.IntegralGoodEntity;
import com.ixrolix.beehive.entity.IntegralGoodEntity.IntegralGoodDetailsEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城Activity
 * 
 */

public class IntegralMallActivity extends BaseActivity {

	private ListView mListView; // 商城ListView
	private TextView integralBack; // 积分返回按钮
	private TextView integral_balance; // 当前积分
	/**
	 * Backing list for mAdapter. Only requestIntegralInfo fills it and onRestart clears it, and
	 * the adapter must be notified after every change.
	 */
	private List<IntegralGoodDetailsEntity> integrations;//用于存储积分商品的集合
	private IntegralAdapter mAdapter;
	private String TAG = "TAG";
	private MaterialDialog dialog;
	/**
	 * Selection state written by the item click handler just before the dialog opens; the dialog's
	 * exchange button reads goodId. It stays empty until an item is tapped.
	 */
	private String goodId ="";
	private String goodPoint ="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
		// integralBack, mListView and mAdapter are created in initView, so that call has to come
		// before these lines.
		integralBack.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		mListView.setAdapter(mAdapter);
		requestIntegralInfo();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
		// onResponse appends with addAll, so without this clear the reloaded goods would be added
		// after the old ones and every item would show twice.
		integrations.clear();
		requestIntegralInfo();
	}

	private void requestIntegralInfo() {
		GsonRequest<IntegralGoodEntity> request = new GsonRequest<IntegralGoodEntity>(
				Method.POST, IxrolixURL.INTEGRAL_GOOD,
				IntegralGoodEntity.class,
				ParamsMapsUtils.getBookCarsState(IntegralMallActivity.this),
				new Listener<IntegralGoodEntity>() {

					@Override
					public void onResponse(IntegralGoodEntity response) {
						// The balance and list change only on result "10000". Any other code is
						// only logged, which leaves the list as it was, and that is empty after a
						// restart. Network errors are ignored.
						if(response.getResult().equals("10000")){
							integral_balance.setText("您当前有"+response.getTotal()+"  ");
							integrations.addAll(response.getGoods());
							mAdapter.notifyDataSetChanged();
						}else{
							Log.e(TAG, response.getResult());
						}
					}
				}, new ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_integral_mall);
		mListView = (ListView) findViewById(R.id.integral_listview);
		integralBack = (TextView) findViewById(R.id.integral_back);
		integral_balance = (TextView) findViewById(R.id.integral_balance);
		integrations = new ArrayList<IntegralGoodDetailsEntity>();
		mAdapter = new IntegralAdapter();
		dialog = new MaterialDialog(this);
		dialog.setTitle(getResources().getString(R.string.exchange))
		.setNegativeButton(getResources().getString(R.string.cancel),new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}).setPositiveButton(getResources().getString(R.string.exchange),new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//执行积分兑换流程
				deductionIntegral(goodId);
			}

		});
	}

	private void deductionIntegral(String goodId) {
		GsonRequest<ExchangeEntity> request = new GsonRequest<ExchangeEntity>(Request.Method.POST,
				IxrolixURL.INTEGRAL_REQUEST,ExchangeEntity.class,
				ParamsMapsUtils.integralGoodId(this, goodId),
				new Listener<ExchangeEntity>() {
					@Override
					public void onResponse(ExchangeEntity response) {
						verificationExpire(response);
						// On success the balance shows the new total sent back by the server, but
						// the goods list is not reloaded. Every path, network errors included,
						// dismisses the dialog.
						if (response.getResult().equals("10000")) {
							integral_balance.setText("您当前有"+response.getTotal()+"  ");
							dialog.dismiss();
							Toast.makeText(IntegralMallActivity.this,
									getResources().getString(R.string.exchange_success),
									Toast.LENGTH_SHORT).show();
						} else {
							dialog.dismiss();
							Toast.makeText(IntegralMallActivity.this,
									response.getMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// String.valueOf turns a null error message into the text "null" before it
						// is logged.
						Log.e(TAG, String.valueOf(error.getMessage()));
						dialog.dismiss();
						Toast.makeText(IntegralMallActivity.this,
								"兑换失败", Toast.LENGTH_SHORT).show();
					}
				});
		mQueue.add(request);
	}

	@Override
	protected void initRequestVo() {
		
	}

	@Override
	protected void initDataCallBack() {
		
	}

	@Override
	protected void initLinstener() {
	}
	@Override
	protected void initData() {
	}	



/**
 * An inner adapter that reads integrations directly, so getCount and getView always reflect the
 * list's current contents. Any code that changes the list must then call notifyDataSetChanged.
 */
class IntegralAdapter extends BaseAdapter {
		private int[] itemImgRes = new int[] { R.drawable.integral_item_img01,
				R.drawable.integral_item_img02, R.drawable.integral_item_img03,
				R.drawable.integral_item_img04, };
		private LayoutInflater inflater;

		public IntegralAdapter() {
			this.inflater = LayoutInflater
					.from(IntegralMallActivity.this.getApplicationContext());
		}

		@Override
		public int getCount() {
			return integrations.size();
		}

		@Override
		public Object getItem(int position) {
			return integrations.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Rows are recycled. A newly inflated row looks up its child views once and stores
			// them as its tag, and a reused convertView gets them back from that tag.
			IntegralItemViewHolder holder = null;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.integral_item, null);
				holder = new IntegralItemViewHolder();
				holder.integral_item_tv1 = (TextView) convertView
						.findViewById(R.id.integral_item_tv1);
				holder.integral_item_tv2 = (TextView) convertView
						.findViewById(R.id.integral_item_tv2);
				holder.integral_item_tv3 = (TextView) convertView
						.findViewById(R.id.integral_item_tv3);
				holder.integral_linear_click =  (LinearLayout) convertView
						.findViewById(R.id.integral_linear_click);
				
				holder.integral_item_bg = (LinearLayout) convertView
						.findViewById(R.id.integral_item_bg);
				convertView.setTag(holder);
			} else {
				holder = (IntegralItemViewHolder) convertView.getTag();
			}
			final IntegralGoodDetailsEntity good = integrations.get(position);
			// A new listener is set on every bind, so a recycled row always refers to the good at
			// its current position and not to the one it showed before.
			holder.integral_linear_click.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The message is built from the good's point value; for example, a point value
					// of "500" gives "确定用500积分兑换此商品吗？".
					dialog.show();
					goodId = good.getId();
					goodPoint=good.getPoint();
					dialog.setMessage("确定用"+goodPoint+"积分兑换此商品吗？");
				}
			});
			holder.integral_item_tv1.setText(good.getName());
			holder.integral_item_tv2.setText(good.getDescription());
			holder.integral_item_tv3.setText(good.getPoint());

			// Backgrounds cycle through the four images by position. Position 5 gives 5 % 4 = 1
			// and so itemImgRes[1], and a non-negative position always leaves a remainder from 0
			// to 3, so one of the four cases always matches.
			switch (position % 4) {
			case 0:
				holder.integral_item_bg.setBackgroundResource(itemImgRes[0]);
				break;

			case 1:
				holder.integral_item_bg.setBackgroundResource(itemImgRes[1]);
				break;

			case 2:
				holder.integral_item_bg.setBackgroundResource(itemImgRes[2]);
				break;

			case 3:
				holder.integral_item_bg.setBackgroundResource(itemImgRes[3]);
				break;

			}
			return convertView;
		}

		/**
		 * Child views of one row, looked up once and kept as the row's tag.
		 */
		class IntegralItemViewHolder {
			/**
			 *实物商品名称
			 */
			private TextView integral_item_tv1;
			/**
			 * 注意事项
			 */
			private TextView integral_item_tv2;
			/**
			 * 积分
			 */
			private TextView integral_item_tv3;
			/**
			 * 积分兑换背景
			 */
			private LinearLayout integral_item_bg;
			/**
			 * 积分兑换的点击事件的 布局整体
			 */
			private LinearLayout integral_linear_click ;
		}
	}
}
