/*
 * Lists nearby cars, charging piles or parking lots around a point given by the caller, and
 * returns the tapped entry as the activity result. The action extra picks which of three POST
 * requests initData sends. Each request clears the shared lists. Its response then appends to a
 * typed list and to the parallel description and distance lists that MyAdapter draws rows from.
 * Rows come from the parallel lists while clicks index the typed list, so all three must be filled
 * in the same order and cleared together. initData reads the action and title view that initView
 * sets, so initView must run first.
 */
package com.ixrolix.beehive.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.NearbyCarDetailsEntity;
import com.ixrolix.beehive.entity.NearbyCarEntity;
import com.ixrolix.beehive.entity.NearbyParkEntity;
import com.ixrolix.beehive.entity.NearbyPowerBarsEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearByCarListActivity extends BaseActivity implements XListView.IXListViewListener {

	private ListView xListView;
	private MyAdapter myAdapter;

	private double latitude;
	private double longitude;
	/**
	 * Typed results for each mode; only the list for the current action gets filled, and the click
	 * handler returns its element at the tapped row's index.
	 */
	private List<NearbyCarDetailsEntity> cars = new ArrayList<NearbyCarDetailsEntity>();
	private List<NearbyParkEntity.Park> parks = new ArrayList<NearbyParkEntity.Park>();
	private List<NearbyPowerBarsEntity.Powerbar> powerbars = new ArrayList<NearbyPowerBarsEntity.Powerbar>();
	/**
	 * Row text and whole-metre distance for the active mode; these stay index-aligned with each
	 * other and with the typed list, because getView reads both at the same position.
	 */
	private List<String> cars_desp = new ArrayList<String>();
	private List<Integer> cars_distance = new ArrayList<Integer>();

	/**
	 * Paging values sent only with the car request; nothing in this class changes them.
	 */
	private int skip = 0,limit = 30;
	private static String EXTRA_LATITUDE = "latitude";
	private static String EXTRA_LONGITUDE = "longitude";
	private static String EXTRA_ACTION = "action";

	private TextView tvTitle;
	// 4: nearby cars, 5: charging piles, 6: parking lots
	private int action = 0;

	/**
	 * Builds the launch intent with the mode (4, 5 or 6) and the centre point; start it for a
	 * result, because a tap hands the chosen entry back through setResult.
	 */
	public static Intent getStartIntent(Context context, int action, double latitude, double longitide) {
		Intent aintent = new Intent(context, NearByCarListActivity.class);
		aintent.putExtra(EXTRA_ACTION, action);
		aintent.putExtra(EXTRA_LATITUDE, latitude);
		aintent.putExtra(EXTRA_LONGITUDE, longitide);
		return aintent;
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_nearbycarlist);
		action = getIntent().getIntExtra(EXTRA_ACTION, 0);
		myAdapter = new MyAdapter();
		xListView = (ListView) findViewById(R.id.xListView);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		// Missing coordinates default to 0.0, which then serves as both the query point and the
		// origin of every distance.
		latitude = getIntent().getDoubleExtra(EXTRA_LATITUDE, 0.0);
		longitude = getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0.0);
		xListView.setAdapter(myAdapter);
	}

	@Override
	protected void initLinstener() {
		xListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent aintent = new Intent(NearByCarListActivity.this, HomeActivity.class);
				
				// Wraps the tapped entity under a key for its mode. The position indexes the typed
				// list, which lines up with the rows only because each response appends to both in
				// one loop. An action other than 4, 5 or 6 still returns RESULT_OK, with no
				// extras.
				switch (action) {
				case 4:
					Bundle nearCar = new Bundle();
					nearCar.putSerializable("NearByAvailableCars", (Serializable) cars.get(position));
					aintent.putExtras(nearCar);
					break;
				case 5:
					Bundle nearPowerbar = new Bundle();
					nearPowerbar.putSerializable("Powerbar", (Serializable) powerbars.get(position));
					aintent.putExtras(nearPowerbar);
					break;
				case 6:
					Bundle nearPark = new Bundle();
					nearPark.putSerializable("Park", (Serializable) parks.get(position));
					aintent.putExtras(nearPark);
					break;
				}
				setResult(RESULT_OK, aintent);

				finish();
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
		switch (action) {
		case 4:
			tvTitle.setText(R.string.nearby);
			// The car mode sends 1000 as its value, while the other two modes send
			// Integer.MAX_VALUE; ParamsMapsUtils decides how that value is used.
			getNearCarItems(1000);
			break;
		case 5:
			tvTitle.setText(R.string.all_car);
			getCharge(Integer.MAX_VALUE);
			break;
		case 6:
			tvTitle.setText(R.string.all_car);
			getParks(Integer.MAX_VALUE);
			break;
		}
	}
	
	private void getParks(int value) {
		// The adapter's count comes from cars_desp, so clearing it resets the rows; without this,
		// a repeat call would append a second set.
		if (parks != null) {
			parks.clear();
			cars_desp.clear();
			cars_distance.clear();
		}
		String requestUrl = IxrolixURL.GET_NEAR_BY_Parks;
		GsonRequest<NearbyParkEntity> request = new GsonRequest<NearbyParkEntity>(Request.Method.POST, requestUrl, NearbyParkEntity.class, ParamsMapsUtils.getNearByPowerBars(context,
				latitude + "", longitude + "", value, sp.getInt("powerType", 0)), new Response.Listener<NearbyParkEntity>() {

			@Override
			public void onResponse(NearbyParkEntity response) {
				// Every response goes through verificationExpire before its result code is
				// checked; only "10000" counts as success, and anything else shows a toast with
				// the response text.
				verificationExpire(response);
				if (response.getResult().equals("10000")) {
					parks.addAll(response.getParks());
					// Distance and description are appended for each park in the same order as
					// parks, which keeps the three lists aligned.
					for (NearbyParkEntity.Park nearByAvailableCar : response.getParks()) {
						int distance = getDistance(nearByAvailableCar);
						cars_distance.add(distance);
						cars_desp.add(nearByAvailableCar.getDesp());
					}
					myAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(context, getResources().getString(R.string.get_the_parking_lot_failed) + response.toString(), Toast.LENGTH_SHORT).show();
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}

		});

		mQueue.add(request);
	}
	
	
	private void getCharge(int value) {
		String requestUrl = IxrolixURL.GET_NEAR_BY_POWER_BARS;
		if (powerbars != null) {
			powerbars.clear();
			cars_desp.clear();
			cars_distance.clear();
		}
		// Only 0 or 1 is passed on from the stored power type; any other value, for example 2, is
		// sent as 0. getParks sends the stored value without this mapping.
		int power = sp.getInt("powerType", 0);
		int powerType = 0;
		if (power == 0) {
			powerType = 0;
		}
		if (power  == 1) {
			powerType = 1;
		}
		GsonRequest<NearbyPowerBarsEntity> request = new GsonRequest<NearbyPowerBarsEntity>(Request.Method.POST, requestUrl, NearbyPowerBarsEntity.class, ParamsMapsUtils.getNearByPowerBars(context,
				latitude + "", longitude + "", value, powerType), new Response.Listener<NearbyPowerBarsEntity>() {

			@Override
			public void onResponse(NearbyPowerBarsEntity response) {
				verificationExpire(response);
				if (response.getResult().equals("10000")) {
					powerbars.addAll(response.getPowerbars());
					for (NearbyPowerBarsEntity.Powerbar nearByAvailableCar : response.getPowerbars()) {
						int distance = getDistance(nearByAvailableCar);
						cars_distance.add(distance);
						cars_desp.add(nearByAvailableCar.getDesp());
					}
					myAdapter.notifyDataSetChanged();
				} else {
					Toast.makeText(context, getResources().getString(R.string.failed_to_obtain_charging_pile) + response.toString(), Toast.LENGTH_SHORT).show();
				}

			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
			}

		});

		mQueue.add(request);
	}
	
	private void getNearCarItems(int value) {
		if (cars != null) {
			cars.clear();
			cars_desp.clear();
			cars_distance.clear();
		}

		// This response is used without a result-code check, and a failed request is only logged.
		GsonRequest<NearbyCarEntity> request = new GsonRequest<NearbyCarEntity>(Request.Method.POST, IxrolixURL.FORMAL_GET_NEAR_BY_AVAILABLE_CARS, NearbyCarEntity.class,
				ParamsMapsUtils.getNearCarList(context, latitude + "", longitude + "", value, skip, limit), new Response.Listener<NearbyCarEntity>() {

					@Override
					public void onResponse(NearbyCarEntity obj) {
						cars.addAll(obj.getCars());
						for (NearbyCarDetailsEntity nearByAvailableCar : obj.getCars()) {
							int distance = getDistance(nearByAvailableCar);
							cars_distance.add(distance);
							cars_desp.add(nearByAvailableCar.getDesp());
						}
						LogUtils.libraryE("near" + obj);
						myAdapter.notifyDataSetChanged();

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
	 * Straight-line distance in metres from the query point to the car, truncated by the int cast,
	 * so 1234.9 becomes 1234. The two overloads below do the same for charging piles and parks.
	 */
	protected int getDistance(NearbyCarDetailsEntity nearByAvailableCar) {
		float calculateLineDistance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(nearByAvailableCar.getLatitude(), nearByAvailableCar.getLongitude()));
		return (int) calculateLineDistance;
	}
	
	protected int getDistance(NearbyPowerBarsEntity.Powerbar powerbar) {
		float calculateLineDistance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(powerbar.getLatitude(), powerbar.getLongitude()));
		return (int) calculateLineDistance;
	}
	
	protected int getDistance(NearbyParkEntity.Park park) {
		float calculateLineDistance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(park.getLatitude(), park.getLongitude()));
		return (int) calculateLineDistance;
	}

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
	}

	public class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The count comes from cars_desp alone, so cars_distance must hold at least as many
			// entries, or getView throws IndexOutOfBoundsException at that index.
			return cars_desp != null ? cars_desp.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return cars_desp != null ? cars_desp.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = null;
			ViewHolder hodler = null;
			// Reuses a recycled row and its cached holder; a new row is inflated and tagged only
			// when there is nothing to recycle.
			if (convertView != null) {
				view = convertView;
				hodler = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(context, R.layout.list_item, null);
				hodler = new ViewHolder();
				LogUtils.libraryE("adapter");
				hodler.tv_info = (TextView) view.findViewById(R.id.tv_info);
				hodler.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
				view.setTag(hodler);
			}
			hodler.tv_info.setText(cars_desp.get(position));
			// Formats the line as two spaces, the distance label, the whole-metre value and the
			// metre unit.
			hodler.tv_desc.setText("  " + getResources().getString(R.string.distance) + " " + cars_distance.get(position) + " " + getResources().getString(R.string.m));
			return view;
		}
	}

	static class ViewHolder {
		TextView tv_info;
		TextView tv_desc;
	}

}
