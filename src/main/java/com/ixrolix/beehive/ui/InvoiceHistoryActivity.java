/*
 * Shows the user's past invoice requests in a non-scrolling list. initData posts to the invoice
 * history endpoint with the same parameter map as the invoice list screen. On success it replaces
 * historyEntities and attaches a new adapter. The inner adapter reads that outer list directly, so
 * each row shows the date, the amount followed by "元", and the state.
 */
package com.ixrolix.beehive.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.InvoiceHistoryEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.NoScrollListview;

import java.util.ArrayList;
import java.util.List;

public class InvoiceHistoryActivity extends BaseActivity {
	private NoScrollListview lv_invoice_history;
	private InvoiceHistoryAdapter adapter;
	/**
	 * Starts empty so the adapter has a list before the first response, and is replaced whole on
	 * each successful load.
	 */
	private List<InvoiceHistoryEntity.HistoryEntity> historyEntities = new ArrayList<InvoiceHistoryEntity.HistoryEntity>();

	@Override
	protected void initView() {
		setContentView(R.layout.activity_invoice_history_old);
		lv_invoice_history = (NoScrollListview) findViewById(R.id.lv_invoice_history);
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
		GsonRequest<InvoiceHistoryEntity> request = new GsonRequest<InvoiceHistoryEntity>(
				Request.Method.POST, IxrolixURL.INVOICE_HISTORY,
				InvoiceHistoryEntity.class,
				ParamsMapsUtils.getBookCarsState(context),
				new Response.Listener<InvoiceHistoryEntity>() {
					@Override
					public void onResponse(InvoiceHistoryEntity obj) {
						verificationExpire(obj);
						if (obj.getResult().equals("10000")) {
							// The list is replaced before the adapter is created, because the
							// adapter has no list of its own and reads this field on every call.
							historyEntities = obj.getInvoices();
							adapter = new InvoiceHistoryAdapter();
							lv_invoice_history.setAdapter(adapter);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						LogUtils.e(VolleyErrorUtils.getMessage(error));
					}
				});
		mQueue.add(request);
	}

	// ListView子项中控件
	class HistoryViewHolder {
		/**
		 * Cached views of one row, stored as the row's tag so they are looked up only once.
		 */
		TextView tv_invoice_his_date;
		TextView tv_invoice_his_pay_true;
		TextView tv_invoice_his_state;
	}

	// 适配器
	class InvoiceHistoryAdapter extends BaseAdapter {

		public InvoiceHistoryAdapter() {
		}

		@Override
		public int getCount() {
			// The count follows the current outer list, so replacing historyEntities changes what
			// the list shows.
			return historyEntities.size();
		}

		@Override
		public Object getItem(int position) {
			return historyEntities.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions double as ids because entries carry no id that is used here.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			InvoiceHistoryEntity.HistoryEntity historyEntity = historyEntities.get(position);
			HistoryViewHolder holder;
			// A recycled row reuses its tagged holder, and only new rows are inflated and
			// searched.
			if (convertView == null) {
				convertView = LayoutInflater.from(InvoiceHistoryActivity.this)
						.inflate(R.layout.invoice_history_item, null);
				holder = new HistoryViewHolder();
				holder.tv_invoice_his_date = (TextView) convertView
						.findViewById(R.id.tv_invoice_his_date);
				holder.tv_invoice_his_pay_true = (TextView) convertView
						.findViewById(R.id.tv_invoice_his_pay_true);
				holder.tv_invoice_his_state = (TextView) convertView
						.findViewById(R.id.tv_invoice_his_state);
				convertView.setTag(holder);
			} else {
				holder = (HistoryViewHolder) convertView.getTag();
			}
			holder.tv_invoice_his_date.setText(historyEntity.getTime());
			// The amount is shown as the numeric value with "元" added, e.g. 120.0 becomes
			// "120.0元".
			holder.tv_invoice_his_pay_true.setText(new StringBuilder(String
					.valueOf(historyEntity.getCount())).append("元").toString());
			holder.tv_invoice_his_state.setText(historyEntity.getState());
			return convertView;
		}
	}
}
