/*
 * Shows the fee breakdown for one order, lets the user apply at most one coupon, and sends payment
 * through one of several channels. On creation it sends two Volley POSTs in parallel. One fills
 * the price, distance, duration and fee rows and may close or redirect the screen, depending on
 * the order state. The other fills the coupon list. Coupon taps update the shared payCoupons list
 * and payCouponsum, which set the saved and payable amounts. payOrder then reads the payable text
 * to choose either a coupon-only request or the checked channel's request, and completed payments
 * open PayFinishActivity and finish with RESULT_OK.
 */
package com.ixrolix.beehive.pay;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.RequestVo;
import com.ixrolix.beehive.entity.FeeDetailsEntity;
import com.ixrolix.beehive.entity.OrderDetailEntity;
import com.ixrolix.beehive.entity.PayPriceEntity;
import com.ixrolix.beehive.entity.PayResult;
import com.ixrolix.beehive.entity.UserCouponsEntity;
import com.ixrolix.beehive.parser.PayPriceParser;
import com.ixrolix.beehive.ui.HomeActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.ActionSheet;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrderActivity extends BaseActivity implements AdapterView.OnItemClickListener {
//确认支付订单页面，用于价格和其他信息展示等
	private static final int SDK_PAY_FLAG = 1;
	public static String CONFIG = "config";
	/**
	 * Handler case that only toasts a fixed prefix followed by msg.obj.
	 */
	private static final int SDK_CHECK_FLAG = 2;
	private TextView ordersum, savesum, paysum, ordertime, orderdistance;
	public String orderDistance;
	/**
	 * Raw fee from the last successful order detail response, before any formatting.
	 */
	private double getFee;
	private CheckBox zhifubao, weixinzf, ybxykzf ;//选择哪种付款方式
	private UserCouponsEntity checkUserMobileNo;
	PayReq req;
	/**
	 * Built while the activity is constructed, with no app id. payOrderWX registers an id just
	 * before each sendReq.
	 */
	final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
	private RequestVo vo;
	public List<Boolean> isCheckList;
	private TextView circle_item_more, tv_order_discount, tv_noCoupons;
	private MyAdapter adapter;
	private List<UserCouponsEntity.Coupons> userCoupons;
	/**
	 * Holds at most one id, because onItemClick always clears the list before adding.
	 */
	private List<String> payCoupons;   //存储所有待用的优惠券id
	private UserCouponsEntity.Coupons userCoupon;
	/**
	 * Balance of the selected coupon, or 0 when none is selected. onItemClick and refresh are the
	 * only writers.
	 */
	double payCouponsum = 0.00d;
	private TextView tv_extendFee,tv_nightFee,tv_timeFee,tv_mileageFee,tv_dailyFee;
	private LinearLayout ll_payorder_extendFee,ll_payorder_nightFee,ll_payorder_timeFee,ll_payorder_mileageFee,ll_payorder_dailyPrice;
	
	private final int REQUEST_PICTURE_CHOOSE = 1;
	private final int REQUEST_CAMERA_IMAGE = 2;
	private File pictureFile;
	private Bitmap img = null;
	private byte[] imgData = null;
	private String gid = "";
	private String vid = "";

	private String mAuthId = "";
	private LinearLayout weixinzfpay, zhifubaopay, ybxykpay;	
	private int pwdType = 1;
	private String mTextPwd = "芝麻开门", voiceversuc;
	/**
	 * Order fee formatted as "#0.00". It stays null until the detail response arrives. onItemClick
	 * and payOrder compare it with the exact text "0.00".
	 */
	public String priceStatus;
	public String payInfoMsg;
	private LinearLayout ifhascoupons, ifhaslist;
	private ListView listView;
	/**
	 * Action MyReceiver listens for. Any broadcast with this action closes the screen through
	 * returnIntent.
	 */
	protected static final String ACTION = "com.android.broadcast.RECEIVER_ACTION";  
	public PayOrderActivity.MyReceiver receiver;
	private ActionSheet paySelect;
	public View view;
	
	/**
	 * Order id from the detail response, sent with every pay request. It is null until that
	 * response arrives.
	 */
	public String orderIdStatus;//订单id
	/**
	 * Stop time minus start time. changeToDate treats it as milliseconds.
	 */
	public long orderTime;
	
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG: {
				// PayResult parses the raw string that PayTask.pay returned.
				PayResult payResult = new PayResult((String) msg.obj);

				String resultStatus = payResult.getResultStatus();

				// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档  
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(PayOrderActivity.this,
							getResources().getString(R.string.use_zfb_success),
							Toast.LENGTH_SHORT).show();
					// Opens PayFinishActivity, gives the caller RESULT_OK with a HomeActivity
					// intent, and closes this screen. The same three steps end every
					// completed-payment branch below.
					Intent intent = new Intent();  
			        intent.setClass(PayOrderActivity.this, PayFinishActivity.class);  
			        startActivityForResult(intent, 123);  
					Intent aintent = new Intent(PayOrderActivity.this, HomeActivity.class);
					setResult(RESULT_OK, aintent);
					finish();
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败   
					// “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）  
					if (TextUtils.equals(resultStatus, "8000")) {
						Toast.makeText(PayOrderActivity.this,
								getResources().getString(R.string.payment_confirmation), Toast.LENGTH_SHORT)
								.show();

					} else {
						// 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误  
						Toast.makeText(PayOrderActivity.this,
								getResources().getString(R.string.zfb_fail), Toast.LENGTH_SHORT).show();

					}
				}
				break;
			}
			case SDK_CHECK_FLAG: {
				Toast.makeText(PayOrderActivity.this,
						getResources().getString(R.string.check_result_for) + msg.obj,
						Toast.LENGTH_SHORT).show();
				break;
			}
			default:
				break;
			}
		};
	};
	
	/**
	 * Splits a millisecond span into days, hours, minutes and seconds. Only leading zero units are
	 * dropped; once a larger unit is non-zero, every smaller unit is printed even when it is 0.
	 * The divisors such as 24*60*60*1000 = 86,400,000 fit in int.
	 */
	public String changeToDate(long timeStamp){
		long days = timeStamp/(24 * 60 * 60 * 1000);
		long hours = (timeStamp%(24 * 60 * 60 * 1000 ))/(60 * 60 * 1000);
		long minutes = (timeStamp%(60 * 60 * 1000 ))/(60 * 1000);
		long seconds = (timeStamp%(60 * 1000 ))/(1000);
		
	// Example: 3,725,000 ms gives 0 days and 1 hour (3,725,000/3,600,000). The remainder 125,000
	// gives 2 minutes and 5 seconds, so the third branch prints hour 1, minute 2, second 5.
	if(days==0&&hours==0&&minutes==0){
		return seconds+getResources().getString(R.string.second);
	}else if(days==0&&hours==0){
		return minutes+getResources().getString(R.string.minute)+seconds+getResources().getString(R.string.second);
	}else if(days==0){
		return hours+getResources().getString(R.string.hour)+minutes+getResources().getString(R.string.minute)+seconds+getResources().getString(R.string.second);
	}else{
		return days+getResources().getString(R.string.day)+hours+getResources().getString(R.string.hour)+minutes+getResources().getString(R.string.minute)+seconds+getResources().getString(R.string.second);
	}
	}

	@Override
	protected void initView() {	
		// The layout must be set before any findViewById below can find the views.
		setContentView(R.layout.activity_payorder);
		ifhascoupons = (LinearLayout) findViewById(R.id.ifhascoupons);
		ifhaslist = (LinearLayout) findViewById(R.id.ifhaslist);
		listView = (ListView) findViewById(R.id.lv_coupons);
		zhifubao = (CheckBox) findViewById(R.id.checkbox_zhifubao);
		weixinzf = (CheckBox) findViewById(R.id.checkbox_weixinzf);
		ybxykzf = (CheckBox) findViewById(R.id.checkbox_ybxykzf);
		
		ordersum = (TextView) findViewById(R.id.tv_ordersum);
		savesum = (TextView) findViewById(R.id.tv_savesum);
		paysum = (TextView) findViewById(R.id.tv_paysum);
		ordertime = (TextView) findViewById(R.id.tv_ordertime);		
		orderdistance = (TextView) findViewById(R.id.tv_orderdistance);	
		circle_item_more = (TextView) findViewById(R.id.circle_item_more);
		tv_order_discount = (TextView) findViewById(R.id.tv_order_discount);
		tv_noCoupons = (TextView) findViewById(R.id.tv_noCoupons);
		
		weixinzfpay = (LinearLayout) findViewById(R.id.ll_weixinzfpay);
		zhifubaopay = (LinearLayout) findViewById(R.id.ll_zhifubaopay);
		ll_payorder_extendFee = (LinearLayout) findViewById(R.id.ll_payorder_extendFee);
		ll_payorder_nightFee = (LinearLayout) findViewById(R.id.ll_payorder_nightFee);
		ll_payorder_timeFee = (LinearLayout) findViewById(R.id.ll_payorder_timeFee);
		ll_payorder_mileageFee = (LinearLayout) findViewById(R.id.ll_payorder_mileageFee);
		ll_payorder_dailyPrice = (LinearLayout) findViewById(R.id.ll_payorder_dailyPrice);
		tv_extendFee = (TextView) findViewById(R.id.tv_extendFee);
		tv_nightFee = (TextView) findViewById(R.id.tv_nightFee);
		tv_timeFee = (TextView) findViewById(R.id.tv_timeFee);
		tv_mileageFee = (TextView) findViewById(R.id.tv_mileageFee);
		tv_dailyFee= (TextView) findViewById(R.id.tv_dailyFee);
		ybxykpay = (LinearLayout) findViewById(R.id.ll_ybxykpay);
		// With this row GONE, the ybxykzf case in onClick cannot be triggered from the screen.
		ybxykpay.setVisibility(View.GONE);
		
		weixinzfpay.setOnClickListener(this);
		zhifubaopay.setOnClickListener(this);
		ybxykpay.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
		// Created before the requests start, so onItemClick and refresh always find non-null
		// lists.
		payCoupons = new ArrayList<String>();
		isCheckList = new ArrayList<Boolean>();
		req = new PayReq();
		setTheme(R.style.ActionSheetStyleIOS7);
		voiceversuc = getIntent().getStringExtra("voiceversuc");
		
		// A missing key or the value "zhifubao" checks zhifubao. Any other stored value, including
		// "xykzf", checks weixinzf.
		if(sp.getString("paychecked", "zhifubao").equals("zhifubao")) {
			zhifubao.setChecked(true);
		}else {
			weixinzf.setChecked(true);			
		}
		
		// commit writes the marker synchronously, before any payment can start.
		sp.edit().putString("wxpay", "payorder").commit();
		// Both requests run in parallel and their responses may arrive in either order.
		getOrderDetail();
		getCouponsState();
		
		// Paired with unregisterReceiver in onDestroy.
		IntentFilter filter = new IntentFilter();  
        receiver = new MyReceiver();  
        filter.addAction(ACTION);
        registerReceiver(receiver, filter);
	}
	
	/**
	 * Gives the caller RESULT_OK with a HomeActivity intent and closes the screen. MyReceiver uses
	 * it.
	 */
	private void returnIntent() {
		Intent aintent = new Intent(PayOrderActivity.this, HomeActivity.class);
		setResult(RESULT_OK, aintent);
		finish();
	}
	
	/**
	 * Non-static inner class, so onReceive can call the activity's returnIntent.
	 */
	public class MyReceiver extends BroadcastReceiver {  
	    private static final String  TAG = "Test";  
	    @Override
	    public void onReceive(Context context, Intent intent) {   
	    	returnIntent();
	    }  
	}
	
	/**
	 * Tapping a checked row only unchecks it, which can leave no method chosen; payOrder then
	 * toasts. Tapping an unchecked row makes it the only checked box and saves its key under
	 * "paychecked". Unchecking leaves the saved key unchanged.
	 */
	@Override
	public void onClick(View v) {//选择使用那种方式付款
		switch (v.getId()) {
		case R.id.ll_zhifubaopay:
			if (zhifubao.isChecked()) {
				zhifubao.setChecked(false);
			} else {
				weixinzf.setChecked(false);
				ybxykzf.setChecked(false);
				zhifubao.setChecked(true);
				sp.edit().putString("paychecked", "zhifubao").commit();
			}
			break;
		case R.id.ll_weixinzfpay:
			if (weixinzf.isChecked()) {
				weixinzf.setChecked(false);
			} else {
				zhifubao.setChecked(false);
				ybxykzf.setChecked(false);
				weixinzf.setChecked(true);
				sp.edit().putString("paychecked", "weixinzf").commit();
			}
			break;
		case R.id.ll_ybxykpay:
			if (ybxykzf.isChecked()) {
				ybxykzf.setChecked(false);
			} else {
				zhifubao.setChecked(false);
				weixinzf.setChecked(false);
				ybxykzf.setChecked(true);
				sp.edit().putString("paychecked", "xykzf").commit();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Sends both requests again. If coupons were already loaded, it also clears every selection,
	 * payCoupons and payCouponsum, and collapses the list to its short form.
	 */
	public void refresh(View view) {
		getOrderDetail();
		getCouponsState();
		// With no coupons loaded there is no selection to reset.
		if(userCoupons==null||userCoupons.size()==0) {
		}else {	
			for (UserCouponsEntity.Coupons coupons : userCoupons) {
				coupons.setChecked(false);
			}
			payCoupons.clear();
			payCouponsum = 0.00d;
			// The label must be set before the height is recalculated, because MyAdapter.getCount
			// reads this label to decide between all rows and at most three.
			circle_item_more.setText(getResources().getString(R.string.show_remaining_coupons));
			circle_item_more.setGravity(Gravity.CENTER);
			Utility.setListViewHeightBasedOnChildren(listView);
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Posts the order id stored in preferences under "orderId".
	 */
	private void getOrderDetail() {//发送订单详情的网络请求
		String requestUrl = IxrolixURL.ORDER_DETAIL;
		GsonRequest<OrderDetailEntity> request = new GsonRequest<OrderDetailEntity>(
				Request.Method.POST, requestUrl, OrderDetailEntity.class,
				ParamsMapsUtils.getOrderId(context, sp.getString( "orderId", null)), // params
				new Response.Listener<OrderDetailEntity>() {
					@Override
					public void onResponse(OrderDetailEntity response) {
						verificationExpire(response);
						// The screen is filled only when the result is "10000". Other results and
						// network errors leave the views as they were.
						if (response.getResult().equals("10000")) {
							LogUtils.libraryE("优惠信息:" + response);
							orderIdStatus = response.getOrderId();
							getFee = response.getFee();
							// For example, a fee of 13.7 gives "13.70" and a fee of 0 gives
							// "0.00". That exact text is what payOrder and onItemClick test.
							priceStatus = String.valueOf(new DecimalFormat("#0.00").format(response.getFee()));
							orderTime = response.getStopTime()-response.getStartTime();//订单使用时间
							orderDistance = String.valueOf(new DecimalFormat("#0.00").format(response.getMile()));
							ordersum.setText("¥ " + priceStatus);
							// Each detail response shows the undiscounted price until a coupon is
							// tapped again.
							savesum.setText("0.00");
							paysum.setText(priceStatus);
							if(TextUtils.isEmpty(response.getDiscount())){
								tv_order_discount.setVisibility(View.GONE);
							}else{
								tv_order_discount.setVisibility(View.VISIBLE);
								tv_order_discount.setText("备注:"+response.getDiscount());
							}
							
							orderdistance.setText(orderDistance + " " + getResources().getString(R.string.km));
							// Fee details arrive as a JSON string inside the response and are
							// parsed separately into FeeDetailsEntity.
							if(TextUtils.isEmpty(response.getFeeDetails())){
								
							}else{
								String s = response.getFeeDetails();
								FeeDetailsEntity jsonToBean = new Gson().fromJson(s, FeeDetailsEntity.class);
								// Each fee row is hidden when its amount is exactly 0. See
								// initOrderDetils.
								initOrderDetils(jsonToBean.getExtendFee(), (LinearLayout)findViewById(R.id.ll_payorder_extendFee));//附加价格
								initOrderDetils(jsonToBean.getNightFee(), (LinearLayout)findViewById(R.id.ll_payorder_nightFee));
								initOrderDetils(jsonToBean.getTimeFee(), (LinearLayout)findViewById(R.id.ll_payorder_timeFee));
								initOrderDetils(jsonToBean.getMileageFee(), (LinearLayout)findViewById(R.id.ll_payorder_mileageFee));
								initOrderDetils(jsonToBean.getDayFee(), (LinearLayout)findViewById(R.id.ll_payorder_dailyPrice));
								
								tv_mileageFee.setText("距离费用("+jsonToBean.getMileagePrice()+"元/公里)");	
								tv_timeFee.setText(getResources().getString(R.string.time_fee));
								// The daily label shows dailyPrice minus dailyRate per day.
								tv_dailyFee.setText("日租("+(jsonToBean.getDailyPrice() - jsonToBean.getDailyRate())+"元/天)");	
								tv_nightFee.setText("夜租("+jsonToBean.getNightPrice()+"元/夜)");	
								tv_extendFee.setText("附加费用("+jsonToBean.getHourPrice()+"元/小时)");	
							}
							
							ordertime.setText(changeToDate(orderTime));
							// State 0 closes with RESULT_OK, 1 shows a dialog, 2 leaves the screen
							// open for payment, and 3 opens PayFinishActivity without finishing.
							// Any other state does nothing.
							if(response.getState() == 0) {
								Intent aintent = new Intent(PayOrderActivity.this, HomeActivity.class);
								setResult(RESULT_OK, aintent);
								finish();
							} else if(response.getState() == 1) {
								dialogAlert("异常状态(租用中)");
							} else if(response.getState() == 2) {
								
							} else if(response.getState() == 3) {
								Intent intent = new Intent();  
						        intent.setClass(PayOrderActivity.this, PayFinishActivity.class);  
						        startActivityForResult(intent, 123);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}

	/**
	 * Expects the row's second child (index 1) to be a TextView. For example, a fee of 12.5 shows
	 * "¥ 12.50" and a fee of 0 hides the whole row.
	 */
	protected void initOrderDetils(double extendFee, LinearLayout orderDetilsView) {
		TextView tv_orderDetils = (TextView) orderDetilsView.getChildAt(1);
		tv_orderDetils.setText("¥ "+new DecimalFormat("#0.00").format(extendFee));
		orderDetilsView.setVisibility(extendFee == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Both buttons only dismiss the dialog; neither changes the order.
	 */
	protected void dialogAlert(String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(str);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				dialog.dismiss();
			}
		});

		builder.create().show();
	}
	
	/**
	 * Replies replace userCoupons and build a new adapter, so any selection made before the reply
	 * is lost.
	 */
	private void getCouponsState() {//获取用户所有优惠券的网络请求
		
		String requestUrl = IxrolixURL.SERVER_URL+"/usermgr/viewCoupon1.c";
		GsonRequest<UserCouponsEntity> request = new GsonRequest<UserCouponsEntity>(
				Request.Method.POST, requestUrl, UserCouponsEntity.class,
				ParamsMapsUtils.getCoupon(context), // params
				new Response.Listener<UserCouponsEntity>() {
					@Override
					public void onResponse(UserCouponsEntity response) {
						checkUserMobileNo = response;
						userCoupons = response.getCoupons();
						// setListViewHeightBasedOnChildren runs after setAdapter because it reads
						// the adapter back from the ListView.
						if (response.getResult().equals("10000") && checkUserMobileNo!=null) {
							adapter = new MyAdapter();
							listView.setAdapter(adapter);
							Utility.setListViewHeightBasedOnChildren(listView);
							adapter.notifyDataSetChanged();
							
							listView.setVisibility(View.VISIBLE);
							// Starts collapsed: while this label is shown, getCount returns at
							// most three.
							circle_item_more.setText(getResources().getString(R.string.show_remaining_coupons));
							circle_item_more.setGravity(Gravity.CENTER);
							circle_item_more.setVisibility(View.VISIBLE);
							tv_noCoupons.setVisibility(View.GONE);
							
						}else {
							// With any other result the list is hidden and both coupon sections
							// are removed.
							listView.setVisibility(View.INVISIBLE);
							circle_item_more.setVisibility(View.GONE);
							ifhascoupons.setVisibility(View.GONE);
							ifhaslist.setVisibility(View.GONE);
							
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}
	
	public void faceVerify(View view) {//点击人脸识别，调用相机拍照
		// The file goes in the external storage root, named with the current time in seconds. The
		// camera writes to it through a FileProvider URI with the authority package name +
		// ".fileprovider", which is why write permission is granted on the intent.
		pictureFile = new File(Environment.getExternalStorageDirectory(),
				"picture" + System.currentTimeMillis() / 1000 + ".jpg");
		Intent mIntent = new Intent();
		mIntent.setAction("android.media.action.IMAGE_CAPTURE");
		mIntent.putExtra(MediaStore.EXTRA_OUTPUT,  
                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", pictureFile) ); 
		mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		mIntent.putExtra("orientation", 0);
		startActivityForResult(mIntent, REQUEST_CAMERA_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Intent aintent = new Intent(PayOrderActivity.this, HomeActivity.class);
			setResult(RESULT_OK, aintent);
			finish();
		}
	}
	
	/**
	 * Pays only when ret is 0, rst equals "success" and verf is true, using the first checked
	 * channel. Every other combination toasts a failure. A missing key throws JSONException to the
	 * caller.
	 */
	private void verify(JSONObject obj) throws JSONException {//人脸识别接口，暂未啥用
		int ret = obj.getInt("ret");
		if (0 == ret) {
			if("success".equals(obj.get("rst"))) {
				if (obj.getBoolean("verf")) {
					Toast.makeText(context, getResources().getString(R.string.verify_pass), Toast.LENGTH_SHORT).show();
					if(weixinzf.isChecked()) {
						payOrderWX(view);
						
					}else if(zhifubao.isChecked()) {
						payOrderZFB(view);
					}else if (ybxykzf.isChecked()){
						payOrderXYK(view);
					}
				}else {
					Toast.makeText(context, getResources().getString(R.string.validation_does_not_pass_verify), Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(context, getResources().getString(R.string.validation_does_not_pass_verify), Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(context, getResources().getString(R.string.validation_does_not_pass_verify), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Asks the media scanner to index the file. The completion callback does nothing.
	 */
	private void updateGallery(String filename)//通知媒体库扫描文件
	{
		MediaScannerConnection.scanFile(this, 
	            new String[] { filename }, null, 
	            new MediaScannerConnection.OnScanCompletedListener() {  
	                public void onScanCompleted(String path, Uri uri) { 
	              
	                }
	        }); 
	}  
	
	/**
	 * Maps the EXIF orientation to 90, 180 or 270. Every other value, including mirrored
	 * orientations, and any read failure give 0.
	 */
	public static int readPictureDegree(String path) { //读取图片EXIF信息中的旋转角度
	     int degree  = 0;
	     try {
	             ExifInterface exifInterface = new ExifInterface(path);
	             int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
	                             ExifInterface.ORIENTATION_NORMAL);
	             switch (orientation) {
	                     case ExifInterface.ORIENTATION_ROTATE_90:
	                             degree = 90;
	                             break;
	                     case ExifInterface.ORIENTATION_ROTATE_180:
	                             degree = 180;
	                             break;
	                     case ExifInterface.ORIENTATION_ROTATE_270:
	                             degree = 270;
	                             break;
	                     default:
	                             break;
	             }
	     } catch (IOException e) {
	             e.printStackTrace();
	     }
	     return degree;
	}



	
	/**
	 * Returns a new bitmap drawn through a rotation matrix, with filtering on. For 90 or 270
	 * degrees, the width and height swap.
	 */
	public static Bitmap rotateImage(int angle, Bitmap bitmap) {//按角度旋转图片
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		return Bitmap.createBitmap(bitmap, 0, 0,  
		        bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}


	@Override
	protected void initData() {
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
	protected void onRestart() {
		super.onRestart();
		getOrderDetail();
		getCouponsState();
	}
	
	@Override
	protected void onDestroy() {
		unregisterReceiver(receiver);  
		super.onDestroy();
	}

	/**
	 * Shows coupons from userCoupons. It holds no selection state of its own; each Coupons object
	 * carries its own checked flag.
	 */
	class MyAdapter extends BaseAdapter{
		/**
		 * Recomputed on every getCount call.
		 */
		int showcount = 0;// 默认显示优惠券数量

		@Override
		public int getCount() {
			if ((getResources().getString(R.string.display_some_coupons)).equals(circle_item_more.getText())) {
				showcount = userCoupons.size();
			}else {
				if (userCoupons.size() > 3) {
					showcount = 3;
				}else {
					showcount = userCoupons.size();
				}
			}
			return showcount;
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
			ViewHolder holder;
			if(convertView != null) {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(PayOrderActivity.this, R.layout.payorder_couponitem, null);
				holder = new ViewHolder();
				holder.iv_couponpic = (ImageView) view.findViewById(R.id.iv_couponpic);
				holder.tv_couponvalue = (TextView) view.findViewById(R.id.tv_couponvalue);
				holder.tv_couponname = (TextView) view.findViewById(R.id.tv_couponname);
				holder.tv_used = (TextView) view.findViewById(R.id.tv_used);
				holder.iv_usecoupon = (CheckBox) view.findViewById(R.id.checkbox_usecoupon);
				view.setTag(holder);
			}
			// Every getView call fetches the label again and replaces its click listener. The
			// listener swaps the label before recalculating the height and notifying, because
			// getCount reads the new label.
			circle_item_more = (TextView) findViewById(R.id.circle_item_more);
			circle_item_more.setOnClickListener(new View.OnClickListener() {							
				@Override
				public void onClick(View v) {
					if ((getResources().getString(R.string.show_remaining_coupons)).equals(circle_item_more.getText())) {
						circle_item_more.setText(getResources().getString(R.string.display_some_coupons));
						circle_item_more.setGravity(Gravity.CENTER);
						Utility.setListViewHeightBasedOnChildren(listView);
						adapter.notifyDataSetChanged();
						
					}else {
						circle_item_more.setText(getResources().getString(R.string.show_remaining_coupons));
						circle_item_more.setGravity(Gravity.CENTER);
						Utility.setListViewHeightBasedOnChildren(listView);
						adapter.notifyDataSetChanged();
					}
					
				}
			});
			
			// Overwrites the shared userCoupon field with this row's coupon. The checkbox mirrors
			// the model's isChecked, so recycled rows never keep a stale tick.
			userCoupon = userCoupons.get(position);
			holder.iv_usecoupon.setChecked(userCoupon.isChecked()); 
			holder.tv_couponname.setText("优惠券");
			holder.tv_couponvalue.setText(String.valueOf(new DecimalFormat("#0.00").format(userCoupon.getCouponBalance()))+"元");
			return view;
		}
	}
	
	/**
	 * Sums the measured height of every row getCount reports, plus one divider between each pair
	 * of rows. For example, 3 rows of 60 px with 1 px dividers give 182. The adapter must be a
	 * MyAdapter or the cast fails.
	 */
	static public class Utility {  //根据子项总高度设置listview的高度
        public static void setListViewHeightBasedOnChildren(ListView lview) {
                MyAdapter listAdapter =  (MyAdapter) lview.getAdapter();   
                if (listAdapter == null) { 
                	return;   
                	
                	}
                int totalHeight = 0;  
                final int len = listAdapter.getCount();
                for (int i = 0; i < len; i++) {     
	                View listItem = listAdapter.getView(i, null, lview);    
		            // measure(0, 0) passes UNSPECIFIED for both sizes, so each row reports its
		            // natural height.
		            listItem.measure(0, 0); // 计算子项View 的宽高     
		            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度 
	            }
                ViewGroup.LayoutParams params = lview.getLayoutParams();  
                params.height = totalHeight + (lview.getDividerHeight() * (listAdapter.getCount() - 1));
                lview.setLayoutParams(params); 
        }
	}

	/**
	 * Caches row views so getView skips findViewById on recycled rows.
	 */
	static class ViewHolder {
		ImageView iv_couponpic;
		TextView tv_couponvalue, tv_couponname, tv_used;
		CheckBox iv_usecoupon;
	}
	
	private static final int PWD_TYPE_TEXT = 1;
	
	/**
	 * Selection is single-choice. The tapped coupon flips, and every other coupon is cleared. Taps
	 * are refused with a toast while priceStatus is null or "0.00". The position indexes
	 * userCoupons directly, and getCount never exceeds its size.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		UserCouponsEntity.Coupons userCouponId = userCoupons.get(position);
		String getCouponId = userCouponId.getCouponId();
		if(priceStatus != null && !"0.00".equals(priceStatus)) {//如果支付金额为0，不可选取优惠券
			for (UserCouponsEntity.Coupons userCoupon : userCoupons) {
				// Coupons are matched by id, so two entries with the same id flip together.
				if(getCouponId.equals(userCoupon.getCouponId())) {
					if(userCoupon.isChecked()) {
						userCoupon.setChecked(false);
					}else {
						userCoupon.setChecked(true);
					}
					
				}else {
					userCoupon.setChecked(false);
				}
			}
			
			// payCoupons and payCouponsum follow the tapped coupon: its id and balance when it is
			// now checked, otherwise empty and 0.
			if(userCouponId.isChecked()) {
				payCoupons.clear();
				payCoupons.add(getCouponId);
				payCouponsum = userCouponId.getCouponBalance();
			}else {
				payCoupons.clear();
				payCouponsum = 0.00d;
			}
				
			adapter.notifyDataSetChanged();
			

			
			// Uses at most two fraction digits with the default locale, so trailing zeros are
			// dropped. For example, 10.0 gives "10" and 2.5 gives "2.5". All zero forms display as
			// "0".
			NumberFormat nf = NumberFormat.getInstance();
	        nf.setMaximumFractionDigits(2);
	        String savem = nf.format(payCouponsum);
			if("0.00".equals(savem)||"-0".equals(savem)||"0".equals(savem)||"0.0".equals(savem)){
				savesum.setText("0");
			}else{
				savesum.setText(" "+savem); 
				}
			
			// The payable amount is the order price minus the coupon, but never below zero: a
			// coupon equal to or above the price shows "0.00", which payOrder then routes to the
			// coupon-only payment. Otherwise it is shown with two decimals; for example, price
			// "13.70" and a 10.0 coupon give "3.70".
			if (!(payCouponsum > Double.parseDouble(priceStatus)) && payCouponsum != Double.parseDouble(priceStatus)) {
				paysum.setText(new DecimalFormat("#0.00").format(Double.parseDouble(priceStatus) - payCouponsum));
			}else{
				paysum.setText("0.00");
			}

			
		}else{
			Toast.makeText(context, getResources().getString(R.string.no_coupon), Toast.LENGTH_SHORT).show();
		}
		
		
		
	}
	
	// 构建支付请求参数
	public void getOrderInfo(View view, int type) {
		String requestpayUrl = IxrolixURL.SERVER_URL+"/rent/payOrderReq.c";
		// The price sent to the server is whatever text paysum currently shows, in the "#0.00"
		// form.
		String price = paysum.getText().toString();
		String orderId = orderIdStatus;
		 // Builds vo with the same parameters the request below sends, with its progress dialog
		 // turned off. The method itself sends nothing.
		 vo = new RequestVo(requestpayUrl, getApplicationContext(), 
				ParamsMapsUtils.payOrder(context, orderId, type, payCoupons, price), new PayPriceParser());
		vo.setShowDialog(false);
	}
	
	// 优惠券全额支付
	public void payOrderYHQ(View v) {
		// Type 0 request carrying the selected coupon ids and the shown payable amount. payOrder
		// routes here when that amount reads "0.00".
		getOrderInfo(view, 0);
		
		String requestpayUrl = IxrolixURL.SERVER_URL+"/rent/payOrderReq.c";
		GsonRequest<PayPriceEntity> request = new GsonRequest<PayPriceEntity>(
				Request.Method.POST, requestpayUrl, PayPriceEntity.class,
				ParamsMapsUtils.payOrder(context, orderIdStatus, 0, payCoupons, paysum.getText().toString()), // params
				new Response.Listener<PayPriceEntity>() {

					@Override
					public void onResponse(PayPriceEntity response) {
						// "10000" leads to the completed-payment steps; any other result toasts
						// the server's message. Network errors leave the screen unchanged.
						if(response.getResult().equals("10000")) {
							Intent intent = new Intent();  
					        intent.setClass(PayOrderActivity.this, PayFinishActivity.class);  
					        startActivityForResult(intent, 123);  
							Intent aintent = new Intent(PayOrderActivity.this, HomeActivity.class);
							setResult(RESULT_OK, aintent);
							finish();
						} else {
							Toast.makeText(PayOrderActivity.this, response.getErrMsg(), Toast.LENGTH_SHORT).show();
						}
						
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}
	
	public void payOrderXYK(View v) {
		// Same request with type 3. Success toasts and then follows the completed-payment steps.
		getOrderInfo(view, 3);
		String requestpayUrl = IxrolixURL.SERVER_URL+"/rent/payOrderReq.c";
		GsonRequest<PayPriceEntity> request = new GsonRequest<PayPriceEntity>(
				Request.Method.POST, requestpayUrl, PayPriceEntity.class,
				ParamsMapsUtils.payOrder(context, orderIdStatus, 3, payCoupons, paysum.getText().toString()), // params
				new Response.Listener<PayPriceEntity>() {

					@Override
					public void onResponse(PayPriceEntity response) {
						if(TextUtils.equals(response.getResult(), "10000")) {
							Toast.makeText(PayOrderActivity.this, 
									"使用信用卡付款成功", Toast.LENGTH_SHORT).show();
							Intent intent = new Intent();  
					        intent.setClass(PayOrderActivity.this, PayFinishActivity.class);  
					        startActivityForResult(intent, 123);  
							Intent aintent = new Intent(PayOrderActivity.this, HomeActivity.class);
							setResult(RESULT_OK, aintent);
							finish();
						} else {
							Toast.makeText(PayOrderActivity.this, response.getErrMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}
	
	public void payOrderWX(View view) {// 把orderid和couponids等数据字段通过访问payorderreq.c请求发送到服务器
		
		// Same request with type 2. On success the reply carries the fields for a WeChat PayReq.
		getOrderInfo(view, 2);
		String requestpayUrl = IxrolixURL.SERVER_URL+"/rent/payOrderReq.c";
		GsonRequest<PayPriceEntity> request = new GsonRequest<PayPriceEntity>(
				Request.Method.POST, requestpayUrl, PayPriceEntity.class,
				ParamsMapsUtils.payOrder(context, orderIdStatus, 2, payCoupons, paysum.getText().toString()), // params
				new Response.Listener<PayPriceEntity>() {

					@Override
					public void onResponse(PayPriceEntity response) {
						if(response.getResult().equals("10000")) {
							// Every signed field is copied unchanged from the server's wx_code.
							// Only packageValue is the fixed "Sign=WXPay".
							PayPriceEntity.WXCode wxCode = response.getWx_code();
							req.appId = wxCode.getAppid(); 
							req.partnerId = wxCode.getPartnerid(); 
							req.prepayId = wxCode.getPrepayid();
							req.packageValue = "Sign=WXPay"; 
							req.nonceStr = wxCode.getNoncestr();
							
							req.timeStamp = wxCode.getTimestamp();
							
							req.sign = wxCode.getSign();
							
							// sendReq hands the payment to WeChat and this screen stays open. The
							// WeChat result is not handled in this class; a broadcast on ACTION
							// can close the screen.
							msgApi.registerApp("YOUR_WECHAT_APP_ID"); 
							msgApi.sendReq(req); 
							
						} else {
							Toast.makeText(PayOrderActivity.this, response.getErrMsg(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}

	public void payOrderZFB(View view) {// 支付宝
		// Same request with type 1. On success the reply carries the order string for Alipay.
		getOrderInfo(view, 1);
		
		String requestpayUrl = IxrolixURL.SERVER_URL+"/rent/payOrderReq.c";
		GsonRequest<PayPriceEntity> request = new GsonRequest<PayPriceEntity>(
				Request.Method.POST, requestpayUrl, PayPriceEntity.class,
				ParamsMapsUtils.payOrder(context, orderIdStatus, 1, payCoupons, paysum.getText().toString()), // params
				new Response.Listener<PayPriceEntity>() {

					@Override
					public void onResponse(PayPriceEntity response) {
						if(response.getResult().equals("10000")) {
							payInfoMsg = response.getZhifubao_code();
				             
				            final String payInfo = payInfoMsg;
				            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
				            // thread. The raw result goes to mHandler as SDK_PAY_FLAG.
				            Runnable payRunnable = new Runnable() {

				                @Override
				                public void run() {
				                    // 构造PayTask 对象
				                    PayTask alipay = new PayTask(PayOrderActivity.this);
				                    // 调用支付接口，获取支付结果
				                    String result = alipay.pay(payInfo);

				                    Message msg = new Message();
				                    msg.what = SDK_PAY_FLAG;
				                    msg.obj = result;
				                    mHandler.sendMessage(msg);
				                }
				            };
				            Thread payThread = new Thread(payRunnable);
				            payThread.start();
						} else {
							Toast.makeText(PayOrderActivity.this, response.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
					}
				});
		mQueue.add(request);
	}
	
	public void payOrder(View v) {// 点击支付的处理事件
		// The checks run in order: a full price of "0.00" goes to payOrderYHQ, then a payable text
		// of "0.00" does the same, and only then is a channel chosen. For example, a price of 8.00
		// with a 10 coupon shows "0.00" and is sent as type 0.
		if ("0.00".equals(priceStatus)) {
			payOrderYHQ(v);
		}else if ("0.00".equals(paysum.getText().toString())) {
			payOrderYHQ(v);
		}else {
			if (weixinzf.isChecked() || zhifubao.isChecked() || ybxykzf.isChecked()) {
				// When several boxes are checked, weixinzf wins over zhifubao, and zhifubao wins
				// over ybxykzf.
				if (weixinzf.isChecked()) {
					payOrderWX(view);
				}else if(zhifubao.isChecked()){
					payOrderZFB(view);
		    	} else if (ybxykzf.isChecked()){
		    		payOrderXYK(view);
		    	}
			}else {
				// Reached when the user unchecked the last selected method.
				Toast.makeText(context, getResources().getString(R.string.please_select_payment_method), Toast.LENGTH_SHORT).show();
			}
		}
	}
	

	@Override
	public void onBackPressed() {	
	}

}
