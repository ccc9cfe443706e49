/*
 * Runs the splash screen: it fades in a cached startup image, then checks the app version, the
 * signed-in account and any open rental order before opening the guide or home screen. initData
 * starts a one-shot location fix, refreshes two vehicle-control icons and starts the fade; the
 * fade's start sends the startup-config request and its end calls checkSys. checkSys leads to
 * checkHead unless the server demands an upgrade, and checkHead leads to checkOrderStatus when a
 * mobile number is stored. checkOrderStatus posts GUIDE or SIDESLIP to the handler, which builds
 * the final intent and finishes this activity. Order fields written by the order response are read
 * by the handler, and most lasting values go through the shared preferences sp and its editor
 * edit.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.LruImageCache;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.IconEntity;
import com.ixrolix.beehive.entity.OrderStatusEntity;
import com.ixrolix.beehive.entity.SysEntity;
import com.ixrolix.beehive.entity.SystemConfigsEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.view.MaterialDialog;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements AMapLocationListener so the location client started in initLocation reports back to
 * onLocationChanged.
 */
public class StartActivity extends BaseActivity implements AMapLocationListener  {
	/**
	 * 跳转引导页
	 */
	private static final int GUIDE = 1;
	/**
	 * 跳转主页
	 */
	private static final int SIDESLIP = 2;

	/**
	 * Target intent shared by the no-account path in checkHead and by the handler; each sets it
	 * just before starting it.
	 */
	private Intent intent;
	private RequestQueue newRequestQueue;
	private LruImageCache lruImageCache;
	private ImageLoader imageLoader;
	/**
	 * Order state from the last order-status response, sent to the home screen as the state extra;
	 * it decides which of the order fields below get filled.
	 */
	int state ;
	/**
	 * mCarAuthToken, fee, carId, ifBlueTooth and startTime are filled by the order response and
	 * passed on as home-screen extras by the handler; they stay zero or null until set.
	 */
	private String mCarAuthToken;
	private long mPhone;
	private File mTempDir;
	double fee ;
	private long startTime;
	String carId;
	private int ifBlueTooth;
	private ImageView iv;
	private RelativeLayout rl;
	private AlphaAnimation animation;
	/**
	 * City code of the last successful location fix, sent by checkSys; null until
	 * onLocationChanged succeeds.
	 */
	private String cityCode;
	public AMapLocationClient mLocationClient = null;//定位发起端
	public AMapLocationClientOption mLocationOption = null; //定位参数
	@Override
	protected void initView() {
		setContentView(R.layout.activity_start);
		iv = (ImageView) findViewById(R.id.start_image);
		// Path of a startup image saved on disk by an earlier launch; when none is stored the
		// layout's default image stays.
		String imageUrl = sp.getString("startImageUrl", null);
		if (!TextUtils.isEmpty(imageUrl)) {
			Bitmap imageBitmap = BitmapFactory.decodeFile(imageUrl);
			iv.setImageBitmap(imageBitmap);
		}
		// Fades the root layout from 10% to full opacity over 1000 ms; its listener, set in
		// initData, drives the rest of the startup chain.
		animation = new AlphaAnimation(0.1f , 1.0f);
		animation.setDuration(1000);
		rl = (RelativeLayout) findViewById(R.id.rl);
		rl.setAnimation(animation);

	}
    // 关闭调试日志
	private void turnLogOff() {
		LogUtils.allowLog = false;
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
		sp.edit().putBoolean("isPopRegister", true).commit();
		
		newRequestQueue = Volley.newRequestQueue(this);
		lruImageCache = LruImageCache.instance();
		imageLoader = new ImageLoader(newRequestQueue, lruImageCache);
        // Location starts early so cityCode may be filled before checkSys sends it.
        initLocation();
		// Old activity icons are deleted before new ones are requested, so a failed or empty icon
		// answer leaves none on disk.
		deleteActivitIcon();
		initIcon();// 下载活动图标，并替换原有图标
		// checkOrderStatus writes a fresh id back for order states 1 and 2.
		sp.edit().putString("orderId", null).commit();//进入app时清空上次订单
		// 0 is the default and means no number is stored; a stored number is registered with
		// Xiaomi push as the user account.
		long number = sp.getLong("mobileNo", 0);
		if (number != 0) {
			String mPhoneNumber = String.valueOf(number);
			MiPushClient.setUserAccount(getApplicationContext(), mPhoneNumber, null);
		}
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// The startup config is requested as soon as the fade begins, running alongside
				// it.
				initStartImage();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Keeps the fully shown splash for one more second before the version check.
				SystemClock.sleep(1 * 1000);
				// checkSys is sent first. checkHead runs only after the version answer, so no
				// navigation finishes this screen before the version dialog can show.
				checkSys();

			}
		});
		rl.startAnimation(animation);

	}
	/**
	 * 检查版本，过低时提示更新
	 */
	private void	 checkSys() {

		// Sends the field cityCode from the location fix, which is null if no fix has arrived yet,
		// unlike initStartImage, which falls back to the stored code.
		GsonRequest<SysEntity> versionRequest = new GsonRequest<SysEntity>(Request.Method.POST,IxrolixURL.SYSTEM_CONFIGS, SysEntity.class,
				ParamsMapsUtils.systemConfigs(context,cityCode),
				new Response.Listener<SysEntity>() {

					private MaterialDialog dialog;

					@Override
					public void onResponse(
							SysEntity response) {

						// Result 15000 means the server asks for an upgrade: a dialog with the
						// server's tip, or a default text, is shown and the startup chain stops
						// here. Any other result, or a network error, continues to checkHead.
						if (response.getResult().equals("15000")) {
							LogUtils.libraryE("tip:"+response);
							final String url = response.getUrl();
							String tips ="版本过低,请尽快更新";
							if (!TextUtils.isEmpty(response.getTip())) {
								tips = response.getTip();
							}
							final MaterialDialog dialog = new MaterialDialog(context);
							dialog.setMessage(tips)
									.setPositiveButton(getResources().getString(R.string.upgrade), new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											Intent intent = new Intent();
											intent.setAction("android.intent.action.VIEW");
											Uri content_url = Uri.parse(url);
											intent.setData(content_url);
											// The download URL is opened by whichever app handles
											// a VIEW intent, then this app's own process is
											// killed, ending the app instead of continuing
											// startup.
											startActivity(intent);
											android.os.Process
													.killProcess(android.os.Process.myPid());
											dialog.dismiss();
										}
									}).show();
						} else {
							checkHead();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e(VolleyErrorUtils.getMessage(error));
				checkHead();
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
				String version = getVersionName();
				HashMap<String,String> header = new HashMap<>();
				header.put("phoneType", "android");
				header.put("appVersion",version);
				header.put("phoneModel", Build.MODEL);
				header.put("systemVersion", Build.VERSION.RELEASE);
				return header;
			}

		};

		mQueue.add(versionRequest);
	}
	/**
	 * Returns true when the server minimum netVersion is above locVersion, comparing dot-separated
	 * integers left to right. Missing local segments count as 0 and extra local segments are
	 * ignored, e.g. 2.1 vs 2.0.5: 2 equals 2, then 1 > 0 gives true; 2.0 vs 2.0.1: every server
	 * segment matches, so false. Either version empty also gives true, and a non-numeric segment
	 * throws NumberFormatException, which is not caught here.
	 */
	public boolean isMinVersion(String netVersion, String locVersion) {
		if ((TextUtils.isEmpty(netVersion)) || (TextUtils.isEmpty(locVersion))) {
			return true;
		}
		String[] netNumbers = netVersion.split("\\.");
		String[] locNumbers = locVersion.split("\\.");
		for (int i = 0; i < netNumbers.length; i++) {
			int net = Integer.valueOf(netNumbers[i]).intValue();
			// 本地版本段数不足时按0处理
			int loc = i < locNumbers.length ? Integer.valueOf(locNumbers[i]).intValue() : 0;
			if (net > loc) {
				return true;
			}
			if (net < loc) {
				return false;
			}
		}
		return false;

	}
	private void initStartImage() {
		// 服务端获取版本号
		final String cityCode = sp.getString("cityCode", "010");
        GsonRequest<SystemConfigsEntity> configRequest = new GsonRequest<SystemConfigsEntity>(Request.Method.POST, IxrolixURL.SYSTEM_CONFIGS,
                SystemConfigsEntity.class, ParamsMapsUtils.systemConfigs(context,cityCode),
                new Response.Listener<SystemConfigsEntity>() {

                    private MaterialDialog dialog;

                    @Override
                    public void onResponse(SystemConfigsEntity response) {
                        // On result 10000 the agreement URL and the rent and park distance limits
                        // are stored, park defaulting to 100 when absent; other results are
                        // ignored.
                        if (response.getResult().equals("10000")) {
                            edit.putString("startUserRule", response.getConfigs().getAGREEMENT().getUrl()).commit();
                            edit.putString("RENT_DISTANCE_LIMIT", response.getConfigs().getRENT_DISTANCE_LIMIT()).commit();
                            edit.putString("PARK_DISTANCE_LIMIT", response.getConfigs().getPARK_DISTANCE_LIMIT() == null ? "100" : response.getConfigs().getPARK_DISTANCE_LIMIT()).commit();
                            final String imageUrl = response.getConfigs().getIMG_STARTUP().getAndroid();
                            final String netVersion = response.getConfigs().getAPP_VERSION().getMinimum();
                            String locVersion = getVersionName();
                            // An empty local or server version also counts as too old. Then the
                            // new startup image is only fetched after the user confirms the
                            // upgrade note; otherwise it is fetched at once.
                            if ((TextUtils.isEmpty(locVersion)) || (TextUtils.isEmpty(netVersion)) || (isMinVersion(netVersion, locVersion))) {
                                dialog = new MaterialDialog(StartActivity.this)
                                        .setTitle(getResources().getString(R.string.note))
                                        .setMessage(getResources().getString(R.string.please_upgrade_immediately))
                                        .setPositiveButton(getResources().getString(R.string.confirm), new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                ImageUtil.ImageCallback callback = new ImageUtil.ImageCallback() {

                                                    @Override
                                                    public void loadImage(Bitmap bitmap, String imagePath) {
                                                        try {
                                                            // Saves the bitmap to a file keyed startImageUrl and
                                                            // stores the returned path under both keys, so
                                                            // initView can show it on the next launch.
                                                            String saveBitmap = WLGUtils.saveBitmap(StartActivity.this, bitmap, "startImageUrl");
                                                            edit.putString("startImageUrl", saveBitmap).commit();
                                                            edit.putString("startImageNetUrl", saveBitmap).commit();
                                                            iv.setImageBitmap(bitmap);
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                };
                                                // Downloads only when the stored value differs from
                                                // the server's image URL or nothing is stored.
                                                if (!TextUtils.equals(imageUrl, sp.getString("startImageNetUrl", null))
                                                        || TextUtils.isEmpty(sp.getString("startImageNetUrl", null))) {
                                                    ImageUtil.loadNoCacheImage(context, imageUrl, callback);
                                                }

                                            }
                                        });
                                dialog.show();

                            }else{
                                ImageUtil.ImageCallback callback = new ImageUtil.ImageCallback() {

                                    @Override
                                    public void loadImage(Bitmap bitmap, String imagePath) {
                                        try {
                                            // Same save-and-show step as in the dialog branch.
                                            String saveBitmap = WLGUtils.saveBitmap(StartActivity.this, bitmap, "startImageUrl");
                                            edit.putString("startImageUrl", saveBitmap).commit();
                                            edit.putString("startImageNetUrl", saveBitmap).commit();
                                            iv.setImageBitmap(bitmap);
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                };
                                if (!TextUtils.equals(imageUrl, sp.getString("startImageNetUrl", null))
                                        || TextUtils.isEmpty(sp.getString("startImageNetUrl", null))) {
                                    ImageUtil.loadNoCacheImage(context, imageUrl, callback);
                                }
                            }

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed config request is only logged; startup still continues when the fade
                // ends.
                LogUtils.e(VolleyErrorUtils.getMessage(error));

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
				String version = getVersionName();
				HashMap<String,String> header = new HashMap<>();
				header.put("phoneType", "android");
				header.put("appVersion",version);
				header.put("phoneModel", Build.MODEL);
				header.put("systemVersion", Build.VERSION.RELEASE);
				LogUtils.libraryE("android+++"+version+"+"+Build.MODEL+"+"+Build.VERSION.RELEASE);
                return header;
            }
        };
        mQueue.add(configRequest);
	}

    /**
     * 初始化定位参数配置
     *
     */
    private void initLocation(){
        //初始化client
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调与参数
        mLocationClient.setLocationListener(this);
        // The option object must exist before it is handed to the client.
        initLocationOption();
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /**
     * 设置定位参数
     *
     */
    private void initLocationOption() {
        mLocationOption = new AMapLocationClientOption();
        // High-accuracy mode with a single fix, so onLocationChanged is the only place cityCode
        // gets updated.
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置单次定位模式
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
    }
	/**
	 * Requests the vehicle-control activity icons with type 1 and downloads the two known keys to
	 * files whose paths go into car_press and car_normal; other keys are skipped. A non-10000
	 * result or an empty list clears icons through deleteActivitIcon, while a network error is
	 * only logged.
	 */
	private void initIcon() {

		GsonRequest<IconEntity> iconRequest = new GsonRequest<IconEntity>(Request.Method.POST,IxrolixURL.CAR_ICON,IconEntity.class, ParamsMapsUtils.sendTypes(context,1),
				new Response.Listener<IconEntity>() {

					@Override
					public void onResponse(IconEntity response) {
						if (response.getResult().equals("10000")&&response.getIcons().size()!=0) {
							for (final IconEntity.IconDetailsEntity iconinfo : response.getIcons()) {
								switch (iconinfo.getKey()) {
									case "IMG_ICON_TD_PRE":
										ImageUtil.ImageCallback callback = new ImageUtil.ImageCallback() {

											@Override
											public void loadImage(Bitmap bitmap,String imagePath) {
												try {
													// The saved file is named after the icon key.
													String saveBitmap = WLGUtils.saveBitmap(StartActivity.this, bitmap, iconinfo.getKey());
													sp.edit().putString("car_press", saveBitmap).commit();
												} catch (IOException e) {
													e.printStackTrace();
												}
											}
										};
										ImageUtil.loadNoCacheImage(context, iconinfo.getUrl(), callback );
										break;

									case "IMG_ICON_ID_NOR":
										// The raw URL is also kept under this key, which
										// deleteActivitIcon clears again.
										sp.edit().putString("IMG_ICON_ID_NOR", iconinfo.getUrl()).commit();
										ImageUtil.ImageCallback callback2 = new ImageUtil.ImageCallback() {

											@Override
											public void loadImage(Bitmap bitmap,String imagePath) {
												try {
													String saveBitmap = WLGUtils.saveBitmap(StartActivity.this, bitmap, iconinfo.getKey());
													sp.edit().putString("car_normal", saveBitmap).commit();
												} catch (IOException e) {
													e.printStackTrace();
												}
											}
										};
										ImageUtil.loadNoCacheImage(context, iconinfo.getUrl(), callback2 );
										break;
								}
							}
						}
						else
						{
							deleteActivitIcon();
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e(VolleyErrorUtils.getMessage(error));
			}
		});
		mQueue.add(iconRequest);

	}
	/**
	 * 删除已下载的车控活动图标
	 */
	private void deleteActivitIcon() {
		String car_normal = sp.getString("car_normal", null);
		String car_press = sp.getString("car_press", null);
		if (!TextUtils.isEmpty(car_normal)) {
			File f1 = new File(car_normal);
			if (f1.exists()) {
				f1.delete();
			}
		}
		if (!TextUtils.isEmpty(car_press)) {
			File f2 = new File(car_press);
			if (f2.exists()) {
				f2.delete();
			}
		}
		// Both URL keys and both path keys are cleared even when no file existed, so no stored
		// path outlives its deleted file.
		sp.edit().putString("IMG_ICON_ID_NOR", null).commit();
		sp.edit().putString("IMG_ICON_TD_PRE", null).commit();
		sp.edit().putString("car_normal", null).commit();
		sp.edit().putString("car_press", null).commit();
	}

	/**
	 * Continues startup after the version check. With a stored mobile number it fetches the user's
	 * head image and queries the order state; with none it opens the guide screen directly and
	 * skips the order check.
	 */
	public void checkHead(){
		mPhone = sp.getLong("mobileNo", 0);
		if (mPhone != 0) {


			ImageUtil.ImageCallback callback = new ImageUtil.ImageCallback() {

				@Override
				public void loadImage(Bitmap bitmap,String imagePath) {

					// Writes the image to a file named HeadImage in the app's external cache
					// directory.
					WLGUtils.saveBitmapFile(bitmap, new File(context.getExternalCacheDir(), "HeadImage").getPath());

				}
			};
			// The URL is built as SERVER_URL + /userImage/getIma.c?mobileNo= followed by the
			// number.
			ImageUtil.loadNoCacheImage(context, (new StringBuilder(IxrolixURL.SERVER_URL)).append(
					"/userImage/getIma.c?").append(
					"mobileNo=").append(
					mPhone).toString(), callback);

			// The order check runs without waiting for the head image.
			checkOrderStatus();
			}
		else
		{
			new Thread() {
				@Override
				public void run() {
					intent = new Intent(StartActivity.this, GuideActivity.class);
					startActivity(intent);
					finish();
				}
			}.start();
		}
	}




	/**
	 * 获取订单状态，再跳转到引导页或主界面
	 */
	public void checkOrderStatus() {
		String requestpayUrl = IxrolixURL.SERVER_URL + "/rent/checkOrderStatus.c";
		Class c = OrderStatusEntity.class;
		GsonRequest<OrderStatusEntity> request = new GsonRequest<OrderStatusEntity>(
				Request.Method.POST, requestpayUrl, c,ParamsMapsUtils.getBookCarsState(context),
				new Response.Listener<OrderStatusEntity>() {
					@Override
					public void onResponse(
							OrderStatusEntity response) {
						// Any result other than "15000" is read as an order state. On "15000",
						// nothing navigates and the start screen stays open.
						if (!response.getResult().equals("15000")) {
							// State 1 fills every order field and saves the bluetooth name and
							// order id; 3 or 4 set only the car id; 2 saves only the order id.
							// Fields not set here keep their earlier values. fee is reset to 0
							// first, so only state 1 passes a fee.
							state = response.getState();
							fee = 0;
							final Intent intent = new Intent();
							intent.putExtra("state", state);
							if (state == 1) {
								String bluetoothName = response.getBluetoothName();
								sp.edit().putString("bluetoothName",bluetoothName).commit();
								fee = response.getFee();
								carId = response.getCarId();
								ifBlueTooth = response.getIfBlueTeeth();
								sp.edit().putString("orderId",response.getOrderId()).commit();
								mCarAuthToken = response.getAuthCode();
								startTime = response.getStartTime();
							}else if(state == 3||state == 4){
								carId = response.getCarId();
							}else if(state == 2){
								sp.edit().putString("orderId",response.getOrderId()).commit();
							}
							new Thread() {

								@Override
								public void run() {
									Message msg = new Message();
									// is_first defaults to false, so a device that never set it
									// goes to the guide screen; true goes to the home screen with
									// the order extras.
									boolean isFirst = sp.getBoolean("is_first", false);

									if (!isFirst)
									{
										msg.what=GUIDE;
										handler.sendMessage(msg);

									}
									else
									{
										msg.what=SIDESLIP;
										handler.sendMessage(msg);
									}

								}
							}.start();
						}


					}
				}, new Response.ErrorListener() {


			@Override
			public void onErrorResponse(VolleyError error) {
				LogUtils.e(VolleyErrorUtils.getMessage(error));
				// On a network error navigation still happens, chosen by is_first alone, with the
				// order fields left at their current values.
				handler.sendEmptyMessage(sp.getBoolean("is_first", false) ? SIDESLIP : GUIDE);
			}

		}) {
			@Override
			public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
				String version = getVersionName();
				HashMap<String,String> header = new HashMap<>();
				header.put("phoneType", "android");
				header.put("appVersion",version);
				header.put("phoneModel", Build.MODEL);
				header.put("systemVersion", Build.VERSION.RELEASE);
				return header;
			}

		};
		mQueue.add(request);
	}



	/**
	 * Built with the no-argument constructor, this handler binds to the looper of the thread
	 * creating the activity, so messages sent from the worker threads above are handled there,
	 * where the next screen is started and this one finished.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what)
			{
				case GUIDE:

					intent =new Intent(StartActivity.this, GuideActivity.class);
					break;

				case SIDESLIP:

					// The home screen receives the order data; carId is also stored as VIN.
					intent = new Intent(StartActivity.this, HomeActivity.class);
					intent.putExtra("state", state);
					intent.putExtra("fee", fee);
					intent.putExtra("carId", carId);
					sp.edit().putString("VIN",carId).commit();
					intent.putExtra("ifBlueTooth", ifBlueTooth);
					intent.putExtra("authCode", mCarAuthToken);
					intent.putExtra("startTime", startTime);
					break;
				default:

					// Any other message code opens the home screen without extras.
					intent = new Intent(StartActivity.this, HomeActivity.class);
					break;
			}
			startActivity(intent);
			finish();
		}

	};


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a fix with error code 0 updates cityCode and stores it; a null location is ignored.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                cityCode = amapLocation.getCityCode();
                edit.putString("cityCode", cityCode).commit();


            } else {
                //定位失败，输出错误码
                Log.e("AmapErr","Location ERR:" + amapLocation.getErrorCode());
            }
        }
    }

	/**
	 * Returns the installed versionName, or null when the package lookup fails; a null goes into
	 * the headers and makes initStartImage treat the version as too old.
	 */
	private String getVersionName() {
		PackageManager packageManager = getPackageManager();
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(getPackageName(),0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return packInfo.versionName;
	}

}
