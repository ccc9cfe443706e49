/*
 * Base screen that sets up shared tools in onCreate and then calls the subclass hooks in a fixed
 * order: initView, initLinstener, initRequestVo, initDataCallBack, initData. These shared tools
 * are the Volley queue, an image loader, a progress dialog, the "config" preferences and the
 * stored mobile number. Two Handler subclasses route network result messages to a DataCallBack,
 * and only the first of them closes the progress dialog. Analytics page tracking is tied to
 * onResume and onPause. A token-expiry check clears the stored login and opens the login screen.
 * An SMS code flow first checks whether the number is registered and only then asks the server to
 * send a code.
 */
package com.ixrolix.beehive.base;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.net.GsonRequest;
import com.ixrolix.beehive.base.net.HttpUtils;
import com.ixrolix.beehive.base.net.LruImageCache;
import com.ixrolix.beehive.base.net.ThreadPoolManager;
import com.ixrolix.beehive.base.net.VolleyErrorUtils;
import com.ixrolix.beehive.entity.BaseEntity;
import com.ixrolix.beehive.entity.CheckMobileNoEntity;
import com.ixrolix.beehive.ui.LoginActivity;
import com.ixrolix.beehive.utils.FCMWUtils;
import com.ixrolix.beehive.utils.IxrolixURL;
import com.ixrolix.beehive.utils.LogUtils;
import com.ixrolix.beehive.utils.ParamsMapsUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Suppresses the lint warning for the inner Handler classes below, which hold a reference to this
 * activity.
 */
@SuppressLint("HandlerLeak")
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Receives the obj of a NET_SUCCESS message from BaseHandler or BaseHandler2.
     */
    public interface DataCallBack<T> {
        public void processData(T obj);
    }

    /**
     * Runs last in the hook sequence, after the other four, so it can rely on views, listeners and
     * callbacks being ready.
     */
    protected abstract void initData();

    /**
     * Runs first of the hooks, after requestWindowFeature, so content set here comes after the
     * window feature request as Android requires.
     */
    protected abstract void initView();

    protected abstract void initLinstener();

    protected abstract void initRequestVo();// 初始化网络请求参数

    protected abstract void initDataCallBack();

    protected Context context;
    /**
     * Built in onCreate with the "please_later" text and is not cancelled by touches outside it.
     */
    protected ProgressDialog mProgressDialog;
    protected SharedPreferences sp;
    protected SharedPreferences.Editor edit;
    protected long mobileNo;
    protected DecimalFormat df;
    /**
     * One queue shared through the HttpUtils singleton, used by every request in this class.
     */
    protected RequestQueue mQueue;
    protected ImageLoader imageLoader;
    protected LruImageCache lruImageCache;
    protected String mPageName;
    protected InputMethodManager manager;
    protected ThreadPoolManager threadPoolManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mQueue = HttpUtils.getInstance(getApplicationContext()).getRequestQueue();
        // Must run before any content is added to the window; a subclass that sets content before
        // calling super.onCreate would make this throw.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(null);
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getResources().getString(R.string.please_later));
        mProgressDialog.setCanceledOnTouchOutside(false);
        threadPoolManager = ThreadPoolManager.getInstance();
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        edit = sp.edit();
        // A value of 0 means no number is stored; verificationExpire writes 0 back.
        mobileNo = sp.getLong("mobileNo", 0l);
        // Always gives two decimals and at least one integer digit, e.g. 3.14159 becomes "3.14"
        // and 0.5 becomes "0.50".
        df = new DecimalFormat("######0.00");
        lruImageCache = LruImageCache.instance();
        imageLoader = new ImageLoader(mQueue, lruImageCache);
        // The full class name serves as the analytics page name in onResume and onPause.
        mPageName = getClass().getName();
        // 友盟统计用
        AnalyticsConfig.enableEncrypt(true);

        initView();
        initLinstener();
        initRequestVo();
        initDataCallBack();
        initData();

    }

    // 数据回调处理类
    class BaseHandler extends Handler {
        private DataCallBack dataCallBack;

        public BaseHandler(DataCallBack dataCallBack) {
            this.dataCallBack = dataCallBack;
        }

        /**
         * Closes the dialog first for every message. NET_SUCCESS with a callback passes msg.obj to
         * processData and then falls through to super.handleMessage. NO_NET shows a toast. Any
         * other what goes straight to super.
         */
        @Override
        public void handleMessage(Message msg) {
            closeProgressDialog();
            switch (msg.what) {
            case FCMWUtils.NET_SUCCESS:
                if (dataCallBack != null) {
                    dataCallBack.processData(msg.obj);
                    break;
                }
                // Only NET_SUCCESS without a callback ends up here, which skips
                // super.handleMessage.
                return;
            case FCMWUtils.NO_NET:
                LogUtils.toast(getApplicationContext(), "亲,请检查您的网络连接");
                break;
            }
            super.handleMessage(msg);
        }
    }

    // 数据回调处理类
    class BaseHandler2 extends Handler {
        private DataCallBack dataCallBack;

        public BaseHandler2(DataCallBack dataCallBack) {
            this.dataCallBack = dataCallBack;
        }

        /**
         * Routes messages the same way as BaseHandler but leaves the progress dialog as it is, for
         * requests that did not open it.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case FCMWUtils.NET_SUCCESS:
                if (dataCallBack != null) {
                    dataCallBack.processData(msg.obj);
                    break;
                }
                return;

            case FCMWUtils.NO_NET:
                LogUtils.toast(getApplicationContext(), "亲,请检查您的网络连接");
                break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Empty by default; subclasses override it to handle the clicks they register with this
     * activity as listener.
     */
    @Override
    public void onClick(View v) {
    }

    public void click(View v) {

    }

    protected void closeProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Sets the text only when the dialog is not already showing, so a showing dialog keeps its old
     * text; setProgressDialogText updates it in both cases.
     */
    protected void showProgressDialog(String message) {
        if (!isFinishing() && mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        }
    }

    protected void setProgressDialogText(String message) {
        if (!isFinishing() && mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.setMessage(message);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
        } else {
            mProgressDialog.setMessage(message);
        }
    }

    // sp put String
    protected void editPutString(String key, String value) {
        edit.putString(key, value);
        // commit writes synchronously on the calling thread, and its success result is ignored.
        edit.commit();
    }

    // sp put Boolean
    protected void editPutBoolean(String key, Boolean value) {
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Takes a View so that a layout onClick attribute can call it, and just closes the activity.
     */
    public void finish(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here pairs with the page end in onPause under the same mPageName.
        MobclickAgent.onPageStart(mPageName);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mPageName);
        MobclickAgent.onPause(this);
    }

    // 验证令牌是否过期
    public void verificationExpire(BaseEntity entity) {
        // Only result code 12000 counts as an expired token. It resets mobileNo to 0 and authToken
        // to null, then opens the login screen without finishing this activity.
        if (entity.getResult().equals("12000")) {
            sp.edit().putLong("mobileNo", 0l).commit();
            sp.edit().putString("authToken", null).commit();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    // 检查网络连接情况
    public boolean isNetworkAvailable() {
        // Returns true at the first network reported as CONNECTED, and false when the service is
        // missing or no network is listed.
        boolean result = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return result;
        } else {
            NetworkInfo[] networkInfo = cm.getAllNetworkInfo();
            if (networkInfo != null && networkInfo.length > 0) {
                for (int i = 0; i < networkInfo.length; i++) {
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        result = true;
                        break;
                    }
                }
            }
        }
        return result;
    }

    protected boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the top activity of the most recent task and compares its fully qualified
        // class name with className.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName()))
                return true;
        }

        return false;
    }

    /**
     * Inserts a language folder before the last path segment. For example, "a/b/page.html" becomes
     * "a/b/en/page.html" for English or any language other than Chinese, and "a/b/tw/page.html"
     * for Chinese outside CN; Chinese in CN returns it unchanged.
     */
    public String splitURL(String webUrl) {
        int i = webUrl.lastIndexOf("/");
        LogUtils.libraryE("))))))" + getResources().getConfiguration().locale.getCountry() + "===" + getResources().getConfiguration().locale.getLanguage());
        if (getResources().getConfiguration().locale.getLanguage().equals("en")) {
            return webUrl.substring(0, i + 1) + "en/" + webUrl.substring(i + 1);
        } else if (getResources().getConfiguration().locale.getLanguage().equals("zh")) {
            if (!getResources().getConfiguration().locale.getCountry().equals("CN")) {
                return webUrl.substring(0, i + 1) + "tw/" + webUrl.substring(i + 1);
            } else {
                return webUrl;
            }
        } else {
            return webUrl.substring(0, i + 1) + "en/" + webUrl.substring(i + 1);
        }
    }


    /**
     * Sends an SMS code (DYNAMEIC_PWS_GEN) to an 11-digit number whose account is as wanted
     * (CHECK_USER_MOBILE_NO): registered or not. Otherwise the reason shows, wrongAccount when the
     * number is registered and should not be or the other way round. onSent runs once it is sent.
     */
    protected void sendCodeIfRegistered(final String mobile, final boolean registered, final int wrongAccount, final Runnable onSent) {
        // Only the length is checked, not whether the characters are digits; any other length
        // shows a toast and sends no request.
        if (mobile.length() != 11) {
            Toast.makeText(this, getResources().getString(R.string.correct_your_phone_number), Toast.LENGTH_SHORT).show();
            return;
        }
        mQueue.add(new GsonRequest<CheckMobileNoEntity>(Request.Method.POST,
                IxrolixURL.CHECK_USER_MOBILE_NO, CheckMobileNoEntity.class, ParamsMapsUtils.postMobileNo(context, mobile),
                new Response.Listener<CheckMobileNoEntity>() {
                    @Override
                    public void onResponse(CheckMobileNoEntity obj) {
                        // "10000" is the success code; any other result shows the server's error
                        // message and stops the flow.
                        if (!obj.getResult().equals("10000")) {
                            Toast.makeText(context, obj.getErrMsg(), Toast.LENGTH_SHORT).show();
                        } else if ((obj.getIsRegister() == 1) != registered) {
                            Toast.makeText(context, getResources().getString(wrongAccount), Toast.LENGTH_SHORT).show();
                        } else {
                            sendCode(mobile, onSent);
                        }
                    }
                }, offline()));
    }

    /**
     * Reached only after the registration check passed; onSent runs only on result "10000", after
     * the confirmation toast.
     */
    private void sendCode(String mobile, final Runnable onSent) {
        mQueue.add(new GsonRequest<BaseEntity>(Request.Method.POST,
                IxrolixURL.DYNAMEIC_PWS_GEN, BaseEntity.class, ParamsMapsUtils.getDynamicPwsGen(context, mobile),
                new Response.Listener<BaseEntity>() {
                    @Override
                    public void onResponse(BaseEntity obj) {
                        if (obj.getResult().equals("10000")) {
                            Toast.makeText(context, getResources().getString(R.string.verification_code_sent), Toast.LENGTH_SHORT).show();
                            onSent.run();
                        } else {
                            Toast.makeText(context, obj.getErrMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, offline()));
    }

    /** A failed request: logged, and "no connection" shown. */
    private Response.ErrorListener offline() {
        // Each call builds a new listener, and both requests of the SMS flow use it, so any Volley
        // failure shows the same no-connection text.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtils.e(VolleyErrorUtils.getMessage(error));
                Toast.makeText(context, getResources().getString(R.string.no_internet_connection_available), Toast.LENGTH_SHORT).show();
            }
        };
    }
}
