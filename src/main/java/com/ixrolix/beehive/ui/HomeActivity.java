/*
 * Runs the old map home screen. onCreate starts one high-accuracy location fix, and
 * onLocationChanged stores the coordinates, saves the city code, centres the map and calls
 * loadNearby. loadNearby sends three Volley POSTs; an answer whose result is "10000" is kept in
 * nearbyCars, nearbyPowerBars or nearbyParks, and each such answer calls drawMarkers, which
 * redraws every list held so far, so the answers may arrive in any order. setOrderState applies
 * the order state from the launch intent or from a screen result and stores IS_RENT in the shared
 * preferences. Menu pages go into a back-stacked frame that is visible only while the back stack
 * has entries.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.model.LatLng;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseHomeActivity;
import com.ixrolix.beehive.base.Config;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.NearbyCarDetailsEntity;
import com.ixrolix.beehive.entity.NearbyCarEntity;
import com.ixrolix.beehive.entity.NearbyParkEntity;
import com.ixrolix.beehive.entity.NearbyPowerBarsEntity;
import com.ixrolix.beehive.fragment.MenuFragment;
import com.ixrolix.beehive.pay.PayOrderActivity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;

/**
 * The old home screen: the map (map2d) around the user's fix with the nearby cars, charging piles
 * and car parks drawn by BaseHomeActivity's addMark, the side menu (MenuFragment) in a drawer, and
 * the menu's pages shown over the map by switchFragment.
 * <p>
 * Extras (from StartActivity, GuideActivity): "state" is the order state of Config (1 renting:
 * car markers are hidden and logout is refused through "IS_RENT"; 2 unpaid: PayOrderActivity
 * opens) and "carId". Results: LoginActivity (state, carId), the three NearByCarListActivity lists
 * (the picked car, pile or park is drawn pressed and centred), PayOrderActivity (paid: reload).
 * The pile type shown follows the "powerType" preference (0 slow, 1 fast), switched by tv_power.
 */
public class HomeActivity extends BaseHomeActivity implements AMapLocationListener {

	/**
	 * One zoom level, used both for the first fix and when centring on a picked item.
	 */
	private static final float ZOOM = 15f;

	private DrawerLayout drawerLayout;
	private View fragmentFrame;
	private TextView tv_power;
	private AMapLocationClient locationClient;
	/**
	 * Both read 0.0 until onLocationChanged gets a good fix. The list buttons and the nearby
	 * requests send these values as they are.
	 */
	private double latitude;
	private double longitude;

	/**
	 * The last answers with result "10000", kept so that drawMarkers can redraw all three lists
	 * whenever any one of them changes. Each is null until its first such answer.
	 */
	private NearbyCarEntity nearbyCars;
	private NearbyPowerBarsEntity nearbyPowerBars;
	private NearbyParkEntity nearbyParks;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The map exists only now (BaseHomeActivity.onCreate), so the fix is asked for here.
		locationClient = new AMapLocationClient(getApplicationContext());
		// setOnceLocation(true) asks for a single fix, so the map is not re-centred or reloaded as
		// the user moves, and this code does not retry a failed fix.
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setOnceLocation(true);
		locationClient.setLocationOption(option);
		locationClient.setLocationListener(this);
		// The fix arrives in onLocationChanged below.
		locationClient.startLocation();
	}

	@Override
	protected void initView() {
		setContentView(R.layout.activity_sideslip);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		fragmentFrame = findViewById(R.id.fragment);
		tv_power = (TextView) findViewById(R.id.tv_power);
	}

	@Override
	protected void initLinstener() {
		findViewById(R.id.bt_user).setOnClickListener(this);
		findViewById(R.id.bt_car_list).setOnClickListener(this);
		findViewById(R.id.bt_charge_list).setOnClickListener(this);
		findViewById(R.id.bt_park_list).setOnClickListener(this);
		tv_power.setOnClickListener(this);
		// Shows the overlay frame only while a menu page is on the back stack, so popping the last
		// page uncovers the map.
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				fragmentFrame.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.VISIBLE : View.GONE);
			}
		});
	}

	@Override
	protected void initData() {
		showPowerType();
		// Adds the menu only when none exists, because after recreation the fragment manager
		// restores the old one and adding again would make a second copy.
		if (getSupportFragmentManager().findFragmentById(R.id.menu_frame) == null) {
			getSupportFragmentManager().beginTransaction().add(R.id.menu_frame, new MenuFragment()).commit();
		}
		Intent intent = getIntent();
		// Null when the launch intent has no "carId" extra.
		mMarkerCarId = intent.getStringExtra("carId");
		// With no "state" extra this falls back to the free state, so IS_RENT is false and no
		// payment screen opens.
		setOrderState(intent.getIntExtra("state", Config.LEASE_STATUS_FREE));
	}

	/** Shows a fragment of the menu over the map; back returns to the map. */
	public void switchFragment(Fragment fragment) {
		// Each call adds a back-stack entry, so back steps through earlier pages before the
		// listener in initLinstener hides the frame.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).addToBackStack(null).commit();
		closeDrawer();
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(GravityCompat.START);
	}

	private void setOrderState(int state) {
		// Only the renting state sets IS_RENT. The unpaid state and the free state both clear it.
		IS_RENT = state == Config.LEASE_STATUS_RENTING;
		sp.edit().putBoolean("IS_RENT", IS_RENT).commit();
		if (state == Config.LEASE_STATUS_OBLIGATIONS) {
			// The result comes back as PAY_CODE in onActivityResult, which only on RESULT_OK
			// resets the state to free and reloads.
			startActivityForResult(new Intent(this, PayOrderActivity.class), PAY_CODE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_user:
			// A stored mobileNo of 0 (the default) is treated as logged out, so the login screen
			// opens instead of the drawer.
			if (sp.getLong("mobileNo", 0) == 0) {
				startActivityForResult(new Intent(this, LoginActivity.class), LOGIN_CODE);
			} else {
				drawerLayout.openDrawer(GravityCompat.START);
			}
			break;
		case R.id.bt_car_list:
			// Each list screen gets the last fix, and its pick comes back under the same request
			// code.
			startActivityForResult(NearByCarListActivity.getStartIntent(this, CAR_LIST_CODE, latitude, longitude), CAR_LIST_CODE);
			break;
		case R.id.bt_charge_list:
			startActivityForResult(NearByCarListActivity.getStartIntent(this, ChARGE_LIST_CODE, latitude, longitude), ChARGE_LIST_CODE);
			break;
		case R.id.bt_park_list:
			startActivityForResult(NearByCarListActivity.getStartIntent(this, PARKS_LIST_CODE, latitude, longitude), PARKS_LIST_CODE);
			break;
		case R.id.tv_power:
			// Toggles the stored type. 1 becomes 0, and any other value, including the default 0,
			// becomes 1. Then the label and only the pile list are refreshed.
			sp.edit().putInt("powerType", sp.getInt("powerType", 0) == 1 ? 0 : 1).commit();
			showPowerType();
			getPowerBars();
			break;
		default:
			super.onClick(v);
		}
	}

	private void showPowerType() {
		// Any stored value other than 1 shows the type 0 label.
		tv_power.setText(sp.getInt("powerType", 0) == 1 ? R.string.home_power_type_1 : R.string.home_power_type_0);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// A null or failed fix is only logged. The coordinates, map and lists keep their earlier
		// state, and with a single-shot client no further fix follows.
		if (location == null || location.getErrorCode() != 0) {
			LogUtils.libraryE("定位失败：" + (location == null ? "" : location.getErrorInfo()));
			return;
		}
		latitude = location.getLatitude();
		longitude = location.getLongitude();
		// The city code is written only when present, so an older stored value is otherwise kept.
		if (location.getCityCode() != null) {
			sp.edit().putString("cityCode", location.getCityCode()).commit();
		}
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), ZOOM));
		loadNearby();
	}

	/**
	 * Three independent requests. Their answers may arrive in any order, and each one redraws
	 * every list held so far.
	 */
	private void loadNearby() {
		getCars();
		getPowerBars();
		getParks();
	}

	private void getCars() {
		// Unlike the pile and park requests, this one passes a fixed 1000 where they pass
		// Integer.MAX_VALUE, and its answer does not go through verificationExpire.
		GsonRequest<NearbyCarEntity> request = new GsonRequest<NearbyCarEntity>(Request.Method.POST,
				IxrolixURL.FORMAL_GET_NEAR_BY_AVAILABLE_CARS, NearbyCarEntity.class,
				ParamsMapsUtils.getNearCarList(context, latitude + "", longitude + "", 1000, 0, 30),
				new Response.Listener<NearbyCarEntity>() {
					@Override
					public void onResponse(NearbyCarEntity obj) {
						// Only a "10000" result replaces the stored list. Any other answer leaves
						// the earlier list and markers in place.
						if ("10000".equals(obj.getResult())) {
							nearbyCars = obj;
							drawMarkers();
						}
					}
				}, errorListener);
		mQueue.add(request);
	}

	private void getPowerBars() {
		// Sends the current powerType preference, so after a tv_power toggle the answer holds
		// piles of the new type.
		GsonRequest<NearbyPowerBarsEntity> request = new GsonRequest<NearbyPowerBarsEntity>(Request.Method.POST,
				IxrolixURL.GET_NEAR_BY_POWER_BARS, NearbyPowerBarsEntity.class,
				ParamsMapsUtils.getNearByPowerBars(context, latitude + "", longitude + "", Integer.MAX_VALUE, sp.getInt("powerType", 0)),
				new Response.Listener<NearbyPowerBarsEntity>() {
					@Override
					public void onResponse(NearbyPowerBarsEntity obj) {
						// verificationExpire sees every answer before the result check.
						verificationExpire(obj);
						if ("10000".equals(obj.getResult())) {
							nearbyPowerBars = obj;
							drawMarkers();
						}
					}
				}, errorListener);
		mQueue.add(request);
	}

	private void getParks() {
		GsonRequest<NearbyParkEntity> request = new GsonRequest<NearbyParkEntity>(Request.Method.POST,
				IxrolixURL.GET_NEAR_BY_Parks, NearbyParkEntity.class,
				ParamsMapsUtils.getNearByPowerBars(context, latitude + "", longitude + "", Integer.MAX_VALUE, sp.getInt("powerType", 0)),
				new Response.Listener<NearbyParkEntity>() {
					@Override
					public void onResponse(NearbyParkEntity obj) {
						verificationExpire(obj);
						if ("10000".equals(obj.getResult())) {
							nearbyParks = obj;
							drawMarkers();
						}
					}
				}, errorListener);
		mQueue.add(request);
	}

	/**
	 * Shared by all three requests. A failure is only logged, and the stored lists and markers
	 * stay as they were.
	 */
	private final Response.ErrorListener errorListener = new Response.ErrorListener() {
		@Override
		public void onErrorResponse(VolleyError error) {
			LogUtils.e(VolleyErrorUtils.getMessage(error));
		}
	};

	/** Redraws every list that has arrived, with the picked car, pile or park pressed. */
	private void drawMarkers() {
		// clearMarker runs before every redraw. A list whose answer has not arrived yet is
		// skipped.
		clearMarker();
		if (nearbyCars != null) {
			addMark(nearbyCars);
		}
		if (nearbyPowerBars != null) {
			addMark(nearbyPowerBars);
		}
		if (nearbyParks != null) {
			addMark(nearbyParks);
		}
	}

	/**
	 * Uses the same zoom as the first fix, so a picked item is shown at the usual scale.
	 */
	private void centreOn(double lat, double lng) {
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), ZOOM));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result changes nothing. After a payment screen closes without RESULT_OK, the
		// order state stays as it was.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case LOGIN_CODE:
			// A login that returns no data still reloads the lists, but keeps the earlier car id
			// and state.
			if (data != null) {
				mMarkerCarId = data.getStringExtra("carId");
				setOrderState(data.getIntExtra("state", Config.LEASE_STATUS_FREE));
			}
			loadNearby();
			break;
		case CAR_LIST_CODE:
			// Marks the picked car, centres on it and redraws from the stored lists without
			// sending a new request.
			if (data != null && data.getSerializableExtra("NearByAvailableCars") != null) {
				NearbyCarDetailsEntity car = (NearbyCarDetailsEntity) data.getSerializableExtra("NearByAvailableCars");
				mMarkerCarId = car.getCarId();
				centreOn(car.getLatitude(), car.getLongitude());
				drawMarkers();
			}
			break;
		case ChARGE_LIST_CODE:
			if (data != null && data.getSerializableExtra("Powerbar") != null) {
				NearbyPowerBarsEntity.Powerbar powerbar = (NearbyPowerBarsEntity.Powerbar) data.getSerializableExtra("Powerbar");
				// powbarId and parkId are fields of BaseHomeActivity. Only the one for the picked
				// kind changes, and the others keep their earlier picks.
				powbarId = powerbar.getId();
				centreOn(powerbar.getLatitude(), powerbar.getLongitude());
				drawMarkers();
			}
			break;
		case PARKS_LIST_CODE:
			if (data != null && data.getSerializableExtra("Park") != null) {
				NearbyParkEntity.Park park = (NearbyParkEntity.Park) data.getSerializableExtra("Park");
				parkId = park.getId();
				centreOn(park.getLatitude(), park.getLongitude());
				drawMarkers();
			}
			break;
		case PAY_CODE:
			// A paid order is treated as finished. The free state clears IS_RENT, then all three
			// lists are reloaded.
			setOrderState(Config.LEASE_STATUS_FREE);
			loadNearby();
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open drawer, and only then pops a menu page or leaves the screen.
		if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
			closeDrawer();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The MapView gets each activity lifecycle call forwarded here: after super on resume,
		// before super on pause.
		mapView.onResume();
	}

	@Override
	public void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		// Releases the location client and the map view before the activity is torn down.
		locationClient.onDestroy();
		mapView.onDestroy();
		super.onDestroy();
	}
}
