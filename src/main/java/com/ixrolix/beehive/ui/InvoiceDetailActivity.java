/*
 * Collects the invoice heading, the recipient's name, phone number, region and street address,
 * then sends an invoice request for the orders chosen on the previous screen. initData reads the
 * total and the order ids from the launching Intent. The region comes from an AddressDialog, which
 * returns the chosen names through invoiceHandler. submit checks the form, posts everything to the
 * invoice apply endpoint and closes the screen when the server reports success.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.AddressDialog;

public class InvoiceDetailActivity extends BaseActivity {
	private TextView tv_address_one;
	private TextView tv_address_two;
	private TextView tv_address_three;
	private LinearLayout ll_invoice_one;
	private LinearLayout ll_invoice_two;
	private LinearLayout ll_invoice_three;
	private LinearLayout ll_invoice_four;
	private LinearLayout ll_invoice_five;
	private EditText et_invoice_rise;
	private EditText et_addressee_detail;
	private EditText et_addressee_name;
	private EditText et_addressee_num;
	private LinearLayout dl_invoice;
	private String province;
	private String city;
	private String district;
	private String mCurrentProviceName;
	private String mCurrentCityName;
	private String mCurrentDistrictName;
	private AddressDialog dialog;
	/**
	 * Set from the Intent in initData and sent unchanged with the request.
	 */
	private int[] orderIds;
	/**
	 * The total chosen on the list screen, defaulting to 0 when the extra is missing.
	 */
	private double count;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_invoice_detail_old);
		dl_invoice  = (LinearLayout) findViewById(R.id.dl_invoice);
		ll_invoice_one = (LinearLayout) findViewById(R.id.ll_invoice_one);
		ll_invoice_two = (LinearLayout) findViewById(R.id.ll_invoice_two);
		ll_invoice_three = (LinearLayout) findViewById(R.id.ll_invoice_three);
		ll_invoice_four = (LinearLayout) findViewById(R.id.ll_invoice_four);
		ll_invoice_five = (LinearLayout) findViewById(R.id.ll_invoice_five);
		tv_address_one = (TextView) findViewById(R.id.tv_address_one);
		tv_address_two = (TextView) findViewById(R.id.tv_address_two);
		tv_address_three = (TextView) findViewById(R.id.tv_address_three);
		et_invoice_rise = (EditText) findViewById(R.id.et_invoice_rise);
		et_addressee_detail = (EditText) findViewById(R.id.et_addressee_detail);
		et_addressee_name = (EditText) findViewById(R.id.et_addressee_name);
		et_addressee_num = (EditText) findViewById(R.id.et_addressee_num);
	}

	@Override
	protected void initLinstener() {
		ll_invoice_one.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
		// The dialog reports the chosen province, city and district back through invoiceHandler,
		// not as a return value.
		ll_invoice_four.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog = new AddressDialog(context,
						invoiceHandler);
				dialog.setTitle(getResources().getString(R.string.address_selection));
				dialog.setCanceledOnTouchOutside(true);
				dialog.show();
				
			}
		});
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// getIntArrayExtra returns null when the extra is absent, and that null would then be
		// passed to invoiceMap.
		orderIds= (int[]) intent.getIntArrayExtra("orderIds");
		count= intent.getDoubleExtra("count", 0);
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	public void submit(View view) {
		// mCurrentCityName stays null until a region is picked, so this check also requires a
		// region, while province and district are not checked here.
		if (et_invoice_rise.getText().toString().equals("")
				|| et_addressee_name.getText().toString().equals("")
				|| et_addressee_num.getText().toString().equals("")
				|| et_addressee_detail.getText().toString().equals("")
				|| mCurrentCityName == null
				|| mCurrentCityName.equals("")) {
			Toast.makeText(
					this,
					getResources().getString(
							R.string.fill_in_the_complete_information),
					Toast.LENGTH_LONG).show();
		} else if (et_addressee_num.getText().toString().trim().length() != 11) {
			// The phone number must be exactly 11 characters after trimming, so "138 0000" fails
			// even though it is not empty.
			Toast.makeText(this,
					getResources().getString(R.string.correct_your_phone_number),
					Toast.LENGTH_LONG).show();
		} else {
			// The progress dialog is dismissed in both callbacks, so it never stays open after a
			// reply or an error.
			mProgressDialog.show();
			// All typed fields are sent untrimmed, along with the region names, the total and the
			// order ids.
			GsonRequest<BaseEntity> request = new GsonRequest<BaseEntity>(Request.Method.POST,
					IxrolixURL.INVOICE_APPLY, BaseEntity.class,
					ParamsMapsUtils.invoiceMap(context,
							et_invoice_rise.getText().toString(),
							et_addressee_name.getText().toString(),
							et_addressee_num.getText().toString(),
							mCurrentProviceName, mCurrentCityName,
							mCurrentDistrictName, et_addressee_detail
							.getText().toString(), count,orderIds), new Response.Listener<BaseEntity>() {

						@Override
						public void onResponse(BaseEntity baseEntity) {
							verificationExpire(baseEntity);
							// On success the server's message is shown and the screen closes. Any
							// other result keeps the form open with no message.
							if(baseEntity.getResult().equals("10000")){
								Toast.makeText(context, baseEntity.getErrMsg(), Toast.LENGTH_SHORT).show();
								finish();
							}
							mProgressDialog.dismiss();
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							LogUtils.e(VolleyErrorUtils.getMessage(error));
							// Any transport error is shown to the user as a lost connection.
							mProgressDialog.dismiss();
							Toast.makeText(InvoiceDetailActivity.this, getResources().getString(R.string.no_internet_connection_available),
									Toast.LENGTH_LONG).show();
						}
					});
			mQueue.add(request);
		}
	}
	
	/**
	 * Gets the region picked in the AddressDialog, stores it for submit and shows it in the three
	 * address fields.
	 */
	private Handler invoiceHandler =new Handler(){
		public void handleMessage(Message msg) {
			Bundle bundle = msg.getData();
			// The bundle keys must match the ones the dialog writes, and a missing key gives null,
			// which later fails the city check in submit.
			mCurrentProviceName = bundle.getString("mCurrentProviceName");
			mCurrentCityName = bundle.getString("mCurrentCityName");
			mCurrentDistrictName = bundle.getString("mCurrentDistrictName");
			tv_address_one.setText(bundle.getString("mCurrentProviceName"));
			tv_address_two.setText(bundle.getString("mCurrentCityName"));
			tv_address_three.setText(bundle.getString("mCurrentDistrictName"));
		};
	};
}
