/*
 * Signs a user in with mobile number and password through a Volley POST, then asks the server for
 * the user's current order state and passes it back to the caller as an activity result. When the
 * login reply carries the success code, the listener stores the auth token, the digits-only mobile
 * number and a flag in shared preferences, then calls checkOrderStates. That reply caches car and
 * order fields in preferences and fields, then calls initHeadImage. initHeadImage starts the
 * avatar download, sets RESULT_OK with state and carId, and closes the screen after one second. A
 * separate label starts a WeChat authorization request instead.
 */
package com.ixrolix.beehive.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.LoginEntity;
import com.ixrolix.beehive.entity.OrderStatusEntity;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.ImageUtil;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.ixrolix.beehive.utils.WLGUtils;
import com.ixrolix.beehive.wxapi.WXManager;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.io.File;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    private EditText mobileNo;
    private EditText password;
    private TextView tvWeChat;

    /**
     * Order state from the latest order-state reply; checkOrderStates branches on values 1 to 4,
     * and initHeadImage returns it to the caller as the "state" extra.
     */
    private int     state;
    /**
     * Reset to 0 on each order-state reply and filled only when the state is 1.
     */
    private double  fee;
    /**
     * Set only for states 1, 3 and 4 and returned as the "carId" extra; for other states it keeps
     * its earlier value, which is null until first set.
     */
    private String  carId;
    private String  mCarAuthToken;
    private long    startTime;
    private int     ifBlueTooth;
    /**
     * Read from the inputs on each login tap; the success listener reuses it to store the
     * digits-only number.
     */
    private String  mobile;
    private String  pwd;

    private DataCallBack<LoginEntity> loginCallBack;


    /**
     * Login
     * @param view
     */
    public void login(View view) {
        // 获取手机号与密码
        mobile = mobileNo.getText().toString();
        pwd = password.getText().toString();
        // Both inputs must be non-empty; otherwise only a toast is shown and no request is sent.
        if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(pwd)) {
            // Server request.
            GsonRequest<LoginEntity> request = new GsonRequest<LoginEntity>(Request.Method.POST, IxrolixURL.LOGIN, LoginEntity.class, ParamsMapsUtils.getLogin(context, mobile, pwd), new Response.Listener<LoginEntity>() {
                @Override
                public void onResponse(LoginEntity obj) {
                    // Only result "10000" takes the sign-in path; any other code shows the
                    // server's errMsg and writes nothing to preferences.
                    if(obj.getResult().equals("10000")) {
                        LogUtils.libraryE("login response:" + obj);
                        // commit() writes synchronously, so the token is saved before
                        // checkOrderStates is started below.
                        sp.edit().putString("authToken", obj.getAuthToken()).commit();
                        // Non-digits are dropped first; Long.parseLong still throws
                        // NumberFormatException if no digits remain or the value exceeds the long
                        // range; the stored value is later read back by initHeadImage, where 0
                        // means no login.
                        sp.edit().putLong("mobileNo", Long.parseLong(mobile.replaceAll("[^0-9]", ""))).commit();
                        sp.edit().putBoolean("ifInitRentData", true).commit();
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
                        checkOrderStates();
                    } else {
                        Toast.makeText(getApplicationContext(), obj.getErrMsg().toString(), Toast.LENGTH_SHORT).show();
                    }
                    // Runs for both the success and the failure result code; the error listener
                    // dismisses the dialog as well.
                    mProgressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LogUtils.e(VolleyErrorUtils.getMessage(error));
                    mProgressDialog.dismiss();
                }
            });

            // Shown before queueing, so the dialog is up before either listener can dismiss it.
            mProgressDialog.show();
            mQueue.add(request);
        } else {
            Toast.makeText(this,getResources().getString(R.string.account_or_password_can_not_be_empty), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Posts the order-state query. On a reply, carId is first written to preferences for any
     * state. State 1 stores bluetoothName, orderId and startTime and copies fee, carId,
     * ifBlueTooth and the auth code into fields. States 3 and 4 keep only carId, state 2 stores
     * orderId, and initHeadImage then runs whatever the state.
     */
    protected void checkOrderStates() {

        // Final so the anonymous listener can include the sent parameters in its log line.
        final Map<String, Object> bookCarsState = ParamsMapsUtils.getBookCarsState(context);
        GsonRequest<OrderStatusEntity> request  = new GsonRequest<OrderStatusEntity>(Request.Method.POST, IxrolixURL.CHECK_ORDER_STATE, OrderStatusEntity.class, bookCarsState, new Response.Listener<OrderStatusEntity>() {
            @Override
            public void onResponse(final OrderStatusEntity obj) {
                LogUtils.libraryE("登录：" + "response" + obj + "++" + bookCarsState);
                sp.edit().putString("carId", obj.getCarId()).commit();
                state = obj.getState();
                fee = 0;
                if (state == 1) {

                    String bluetoothName = obj.getBluetoothName();
                    sp.edit().putString("bluetoothName", bluetoothName).commit();
                    fee = obj.getFee();
                    carId = obj.getCarId();
                    ifBlueTooth = obj.getIfBlueTeeth();

                    sp.edit().putString("orderId", obj.getOrderId()).commit();

                    mCarAuthToken = obj.getAuthCode();
                    startTime = obj.getStartTime();
                    sp.edit().putLong("startTime", startTime).commit();
                }else if (state == 3 || state == 4) {
                    carId = obj.getCarId();

                }else if(state == 2){
                    sp.edit().putString("orderId", obj.getOrderId()).commit();

                }
                initHeadImage();
            }
        }, new Response.ErrorListener() {
            // A failed query does nothing, so initHeadImage is not reached: no result is set and
            // the login screen stays open.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
        mQueue.add(request);
    }

    public void regist(View view) {
        startActivity(new Intent(this, RegistActivity.class));
    }

    @Override
    protected void initView() {

        // Below API 16 the window is made fullscreen by flag; newer versions skip this.
        if (Build.VERSION.SDK_INT < 16) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_login_old);
        mobileNo = (EditText) findViewById(R.id.mobileNo);
        password = (EditText) findViewById(R.id.password);
        tvWeChat = (TextView) findViewById(R.id.tv_wechat);
        // Clicks on the WeChat label go to this activity's onClick.
        tvWeChat.setOnClickListener(this);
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

    /**
     * 获取网络头像
     */
    protected void initHeadImage() {
        // 0 is the default when no number is stored, so nothing below runs (no avatar load, no
        // result, no finish) until a login has saved one.
        long mPhone = sp.getLong("mobileNo",0);
        if (mPhone != 0) {
            ImageUtil.ImageCallback callback = new ImageUtil.ImageCallback() {
                @Override
                public void loadImage(Bitmap bitmap, String imagePath) {
                    // The downloaded bitmap is written to a file named "HeadImage" in the external
                    // cache directory.
                    WLGUtils.saveBitmapFile(bitmap, new File(context.getExternalCacheDir(), "HeadImage").getPath());

                }
            };

            // The avatar URL carries the stored digits-only number; the download is not awaited,
            // so setting the result and finishing do not depend on it.
            ImageUtil.loadNoCacheImage(context, IxrolixURL.SERVER_URL + "/userImage/getIma.c?" + "mobileNo=" + mPhone, callback);

            Intent intent = new Intent(this, HomeActivity.class);
            intent.putExtra("state", state);
            intent.putExtra("carId", carId);
            // The caller receives RESULT_OK with state and carId once this activity finishes.
            setResult(RESULT_OK, intent);

            // 延时一秒后关闭登录页
            new Thread() {
                @Override
                public void run() {
                    try {
                        sleep(1000);
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    // Finish
    @Override
    public void finish(View view) {
        // Handler for a layout click; delegates to the no-argument Activity.finish().
        this.finish();
    }

    @Override
    protected void initData() {

    }

    public void forget(View view) {
        startActivity(new Intent(this, ResetPasswordSetupOneActivity.class));
    }
    /**
     * Only the WeChat label is handled here; every other id goes to the base class.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_wechat:
                sendWxAuthRequest();
                break;
            default:
                super.onClick(v);
        }
    }
    private void sendWxAuthRequest() {
        // The request is sent only when the WeChat app is installed. It asks for the user-info
        // scope with a fixed state string. Without the app, only a toast is shown.
        if (WXManager.instance().isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo";
            WXManager.instance().sendReq(req);
        } else {
            Toast.makeText(this, "没有安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }
}
