/*
 * Lets the user rate a finished order and send the rating. initView inflates the score layout and
 * finds its controls. initDataCallBack fetches the label choices from felling/labels.c and fills
 * the tag group with them. star and onMultipleTVItemClick keep the star count and the chosen-label
 * set up to date. The submit listener posts these with the message and the saved order id to
 * felling.c and closes the screen on success.
 */
package com.ixrolix.beehive.pay;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request.Method;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.entity.FellingEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.MultipleTextViewGroup;
import com.ixrolix.beehive.view.MultipleTextViewGroup.OnMultipleTVItemClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 类说明：此订单结束后的订单详情界面
 * 
 */
public class PayFinishActivity extends BaseActivity implements OnMultipleTVItemClickListener {
	
	/**
	 * Label texts from the server; entries are only ever appended.
	 */
	private List<String> data = new ArrayList<String>();	
	private ImageButton ib_star_one, ib_star_two, ib_star_three, ib_star_four, ib_star_five; 
	private EditText ed_order_message;
	private Button btn_order_submit;
	/**
	 * Starts at 5, so a rating of five is sent if no star is tapped.
	 */
	private int star = 5;
	/**
	 * A set, so a label chosen twice is stored once, and removing a label needs only its text.
	 */
	private Set<String> label = new HashSet<String>();
	private String comment = "";

	@Override
	protected void initView() {
		// initLinstener depends on this running first, since it attaches its listener to the
		// btn_order_submit found here.
		setContentView(R.layout.activity_order_score);
		ib_star_one = (ImageButton) findViewById(R.id.ib_star_one);
		ib_star_two = (ImageButton) findViewById(R.id.ib_star_two);
		ib_star_three = (ImageButton) findViewById(R.id.ib_star_three);
		ib_star_four = (ImageButton) findViewById(R.id.ib_star_four);
		ib_star_five = (ImageButton) findViewById(R.id.ib_star_five);
		ed_order_message = (EditText) findViewById(R.id.ed_order_message);
		btn_order_submit = (Button) findViewById(R.id.btn_order_submit);
	}

	@Override
	protected void initLinstener() {
		btn_order_submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (star==0) {
					Toast.makeText(context, getResources().getString(R.string.please_give_us_call), Toast.LENGTH_SHORT).show();
				} else {
					// The message is read at submit time, so an empty box sends an empty comment.
					comment = ed_order_message.getText().toString();
					// The order id is read from the "orderId" preference and is null if it is
					// absent.
					String orderId = sp.getString("orderId", null);
					GsonRequest<FellingEntity> request = new GsonRequest<FellingEntity>(Method.POST, IxrolixURL.SERVER_URL+"/felling.c",
							FellingEntity.class, ParamsMapsUtils.scoreMap(context,star+"",label,comment,orderId),
							new Listener<FellingEntity>() {
								@Override
								public void onResponse(FellingEntity response) {
									String result = response.getResult();
									// Only "10000" shows the success toast and closes the screen;
									// any other result leaves the screen open with no message.
									if (result.equals("10000")) {
										Toast.makeText(context, getResources().getString(R.string.score_success), Toast.LENGTH_LONG).show();
										PayFinishActivity.this.finish();
									}
								}
							},new ErrorListener() {
								@Override
								public void onErrorResponse(VolleyError arg0) {
									// networkResponse is null when no HTTP reply arrived, so a
									// status code is logged only when one exists.
									if (arg0.networkResponse != null) {
										LogUtils.libraryE(arg0.networkResponse.statusCode + "错误码");
									}
								}
							});
					mQueue.add(request);
				}
				
			}
		});
		
	}

	@Override
	protected void initRequestVo() {

	}

	@Override
	protected void initDataCallBack() {
		GsonRequest<FellingEntity> request = new GsonRequest<FellingEntity>(Method.POST, IxrolixURL.SERVER_URL+"/felling/labels.c",
                FellingEntity.class, ParamsMapsUtils.getParamsMap(context),
                new Listener<FellingEntity>() {
                    @Override
                    public void onResponse(FellingEntity response) {
                        String result = response.getResult();
                        if (result.equals("10000")) {
                        	// Every returned level is appended to data, which then becomes the
                        	// group's texts. The group and its click listener are set up only
                        	// after a successful reply.
                        	for (int i=0;i<response.getLevels().size();i++) {
                        		data.add(response.getLevels().get(i));
                        	}
                        	MultipleTextViewGroup mtvg = (MultipleTextViewGroup)findViewById(R.id.mtv_order_finish);
                    		mtvg.setOnMultipleTVItemClickListener(PayFinishActivity.this);
                    		mtvg.setPadding(10, 10, 10, 10);
                    		mtvg.setTextViews(data);
                    		PayFinishActivity.this.onResume();
                        }
                    }
                },new ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						if (arg0.networkResponse != null) {
							LogUtils.libraryE(arg0.networkResponse.statusCode + "错误码");
						}
					}
				});
		mQueue.add(request);
	}

	@Override
	protected void initData() {
		
	}

	/**
	 * Resets all five stars to the unpressed image before star lights the chosen ones.
	 */
	public void flashStar() {
		ib_star_one.setBackgroundResource(R.drawable.score_normal);
		ib_star_two.setBackgroundResource(R.drawable.score_normal);
		ib_star_three.setBackgroundResource(R.drawable.score_normal);
		ib_star_four.setBackgroundResource(R.drawable.score_normal);
		ib_star_five.setBackgroundResource(R.drawable.score_normal);
	}

	/**
	 * Lights the stars from the first up to the tapped one and stores that count; for example,
	 * tapping ib_star_three lights one, two and three and sets star to 3. An id outside the five
	 * leaves every star unpressed and star unchanged.
	 */
	public void star(View v) {
		flashStar();
		switch (v.getId()) {
		case R.id.ib_star_one:
			ib_star_one.setBackgroundResource(R.drawable.score_press);
			star = 1;
			break;
		case R.id.ib_star_two:
			ib_star_one.setBackgroundResource(R.drawable.score_press);
			ib_star_two.setBackgroundResource(R.drawable.score_press);
			star = 2;
			break;
		case R.id.ib_star_three:
			ib_star_one.setBackgroundResource(R.drawable.score_press);
			ib_star_two.setBackgroundResource(R.drawable.score_press);
			ib_star_three.setBackgroundResource(R.drawable.score_press);
			star = 3;
			break;
		case R.id.ib_star_four:
			ib_star_one.setBackgroundResource(R.drawable.score_press);
			ib_star_two.setBackgroundResource(R.drawable.score_press);
			ib_star_three.setBackgroundResource(R.drawable.score_press);
			ib_star_four.setBackgroundResource(R.drawable.score_press);
			star = 4;
			break;
		case R.id.ib_star_five:
			ib_star_one.setBackgroundResource(R.drawable.score_press);
			ib_star_two.setBackgroundResource(R.drawable.score_press);
			ib_star_three.setBackgroundResource(R.drawable.score_press);
			ib_star_four.setBackgroundResource(R.drawable.score_press);
			ib_star_five.setBackgroundResource(R.drawable.score_press);
			star = 5;
			break;

		default:
			break;
		}
		
	}

	@Override
	public void onMultipleTVItemClick(TextView view, int position) {
		// A position below 1000 means the label is unselected: it is highlighted, its tag is set
		// to position+1000 (3 becomes 1003) and its text is added to label. A position of 1000 or
		// more undoes the styling, sets the tag back to position-1000 and removes the text.
		if (position<1000) {
			view.setBackgroundResource(R.drawable.text_press);
			view.setTextColor(getResources().getColor(R.color.white_text));
			view.setTag(position+1000);
			label.add(view.getText().toString());
		} else {
			view.setBackgroundResource(R.drawable.text_normal);
			view.setTextColor(getResources().getColor(R.color.UIOrgen));
			view.setTag(position-1000);
			label.remove(view.getText().toString());
		}
		
	}

}
