/*
 * Shows the user's invoiceable orders, keeps a running total of the ones the user selects, and
 * opens the invoice detail screen when that total fits the allowed range. initData posts to the
 * invoice list endpoint and, on success, stores the orders, reads the minimum and maximum from the
 * response config and builds the list adapter. The adapter is given the handler, and each message
 * it sends adds a value to fee and adds or removes an order id. The next button checks fee against
 * minFee and maxFee, then passes fee and the selected ids as Intent extras. onResume reloads the
 * list and clears the selection.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.adapter.InvoiceAdapter;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.InvoiceItemEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.NoScrollListview;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class InvoiceActivity extends BaseActivity {
	private TextView tv_invoice_next;
	private TextView tv_invoice_total;
	private TextView tv_invoice_minandmax;
	private NoScrollListview lv_invoice;
	private List<InvoiceItemEntity.InvoiceOrderEntity> orders = new ArrayList<InvoiceItemEntity.InvoiceOrderEntity>();
	private InvoiceAdapter adapter;
	/**
	 * Running invoice total, built only by the handler's messages and reset to 0 in onResume.
	 */
	private double fee = 0;
	/**
	 * Both bounds stay null until the first successful response sets them, so the click checks
	 * below rely on that response having arrived.
	 */
	private Double minFee;
	private Double maxFee;
	/**
	 * Ids of the currently selected orders, kept in step with fee by the handler.
	 */
	private List<Integer> orderIds = new ArrayList<Integer>();

	@Override
	protected void initView() {
		setContentView(R.layout.activity_invoice_old);
		lv_invoice = (NoScrollListview) findViewById(R.id.lv_invoice);
		tv_invoice_total = (TextView) findViewById(R.id.tv_invoice_total);
		tv_invoice_next = (TextView) findViewById(R.id.tv_invoice_next);
		tv_invoice_minandmax = (TextView) findViewById(R.id.tv_invoice_minandmax);
		tv_invoice_next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// 开票金额为0 提示没有选择订单
				if (fee == 0) {
					Toast.makeText(context ,getResources().getString(R.string.please_select_order) ,
							Toast.LENGTH_SHORT).show();
				}
				// 判断如果最小金额没有则 全部传值
				// 如果最小金额有 判断是否大于最小金额 小于不执行
				// 如果大于最小金额 判断最大金额 如果没有 传值
				// 如果有 判断打获取金额 大于不执行 小于 传值
				// 符合都传	
				else if (fee > 0  && fee < minFee) {
					// Example with minFee 100 and maxFee 500: a total of 50 stops here, 300
					// reaches the launch branch, and 600 gets the too-large message.
					Toast.makeText(context ,getResources().getString(R.string.amount_too_small) ,
							Toast.LENGTH_SHORT).show();
				}else if(fee>=minFee)
					{
					  // A negative maxFee is the -1.0 placeholder set in initData when the server
					  // gives no maximum, so any total at or above minFee is accepted.
					  if(maxFee<0)
					    {
						  Intent intent = new Intent(InvoiceActivity.this, InvoiceDetailActivity.class);
						  intent.putExtra("count", fee);
						     //将订单号list进行传送
							int size = orderIds.size();
							// The boxed list is copied into a primitive int[] because that is the
							// type the detail screen reads back with getIntArrayExtra.
							Integer[] arr = (Integer[]) orderIds.toArray(new Integer[size]);
							int[] sendArr = new int[arr.length];
							for(int i =0 ; i< arr.length ; i ++)
								{
                                  sendArr[i] = arr[i];
                                  
								}
							LogUtils.libraryE("传过去的数组"+sendArr);
						  intent.putExtra("orderIds", sendArr);
							startActivity(intent);
					     }
					  else if(fee>maxFee)
					  	{
						  // Only reached when a real maximum exists and the total is above it.
						  Toast.makeText(context ,getResources().getString(R.string.amount_too_large), Toast.LENGTH_SHORT).show();
					    }else
							{
								// Same extras as the no-maximum branch: the total under "count"
								// and the ids under "orderIds".
								Intent intent = new Intent(InvoiceActivity.this, InvoiceDetailActivity.class);
								intent.putExtra("count", fee);
								//将订单号list进行传送
								int size = orderIds.size();
								Integer[] arr = (Integer[]) orderIds.toArray(new Integer[size]);
								int[] sendArr = new int[arr.length];
								for(int i =0 ; i< arr.length ; i ++)
									{
									  sendArr[i] = arr[i];
									}
								LogUtils.libraryE("传过去的数组"+sendArr);
								intent.putExtra("orderIds", sendArr);
								startActivity(intent);								
							}
					}
			}
		});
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
		// Uses the same parameter map as the history screen, and the response is parsed into
		// InvoiceItemEntity by the Gson request.
		GsonRequest<InvoiceItemEntity> request = new GsonRequest<InvoiceItemEntity>(Request.Method.POST, IxrolixURL.INVOICE_LIST ,InvoiceItemEntity.class ,ParamsMapsUtils.getBookCarsState(context),
				new Response.Listener<InvoiceItemEntity>() {
					@Override
					public void onResponse(InvoiceItemEntity obj) {
						verificationExpire(obj);
						// "10000" is the success code, and any other result leaves the list and
						// the bounds as they were.
						if (obj.getResult().equals("10000")) {
							orders = obj.getOrders();
							 if(obj.getConfig()!=null)
							  {
							    // A missing minimum becomes 0.0, so any positive total passes the
							    // lower check.
							    if(obj.getConfig().getMin()==null)
							    {
								   minFee = 0.0;
							    }else
								{
								   minFee = obj.getConfig().getMin();
							    }
								 if(obj.getConfig().getMax()==null)
								 {
								    maxFee = -1.0;
								  }else
								  {
								     maxFee = obj.getConfig().getMax();
							       }
							  }else
								 {
								    minFee=0.0;
								    maxFee=-1.0;
								  }
							LogUtils.libraryE("yuyan+++"+getResources().getConfiguration().locale.getLanguage());
							// English puts the label before the minimum, while other languages put
							// the number first, e.g. "100.0" followed by the label text.
							if(getResources().getConfiguration().locale.getLanguage().equals("en")){
								tv_invoice_minandmax.setText(new StringBuilder(getResources().getString(R.string.take_the_invoice)).append(minFee).toString());
							}else{
								tv_invoice_minandmax.setText(new StringBuilder(String.valueOf(minFee)).append(getResources().getString(R.string.take_the_invoice)).toString());
							}
							// A new adapter is built on every successful load, and it reports row
							// selections back through the handler.
							adapter = new InvoiceAdapter(context, orders,
									handler);
							lv_invoice.setAdapter(adapter);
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
	
	/**
	 * Gets each selection message from the adapter, with "value" as the amount and "orderId" as
	 * the order.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			DecimalFormat df = new DecimalFormat("0.00");
			double value = bundle.getDouble("value");
			// The value is added as it is, so a negative value lowers the total, e.g. fee 30 with
			// value -30 gives 0.
			fee = bundle.getDouble("value") + fee;
			LogUtils.libraryE("开票金额+++" + fee + "+orderIds+"+orderIds.toString());
			int orderId = bundle.getInt("orderId");
			// A positive value means selection and appends the id. Zero or a negative value
			// removes every matching id.
			if (value > 0 ) {
				orderIds.add(new Integer(orderId));
			}else {
				for (int i = 0 ; i< orderIds.size() ; i++){
					if (orderIds.get(i).equals(orderId)) {
						orderIds.remove(i);
					}
				}
			}
			// "0.00" always shows two decimals, e.g. 12.5 is shown as "¥ 12.50".
			tv_invoice_total.setText("¥ "+df.format(fee));
		}  
	};

	@Override
	public void onResume() {
		super.onResume();
		// The reload is only queued here, so the reset below finishes before its response comes
		// back and the list starts with nothing selected.
		initData();
		fee = 0;
		DecimalFormat df = new DecimalFormat("0.00");
		orderIds.clear();		
		tv_invoice_total.setText("¥ "+df.format(fee));
	}

	/**
	 * Opens the list of past invoice requests.
	 */
	public void history(View view){
		startActivity(new Intent(this,InvoiceHistoryActivity.class));
	}
}
