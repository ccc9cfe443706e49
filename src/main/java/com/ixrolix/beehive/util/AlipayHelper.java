/*
 * Runs an Alipay payment for order text and reports the outcome on the UI thread. pay starts a new
 * thread because PayTask.pay blocks until the payment flow ends. The raw result is wrapped in a
 * PayResult. Its status is then compared with the success code on the UI thread, which picks
 * onSuccess or onError.
 */
package com.ixrolix.beehive.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.ixrolix.beehive.entity.PayResult;

/**
 * 支付宝集成工具类
 */
public class AlipayHelper {

    private static final String PAY_RESULT_SUCCESS = "9000";
    /**
     * Lazily created singleton. getInstance is synchronized, so two threads on their first call
     * cannot build two instances.
     */
    private static AlipayHelper instance = null;

    private AlipayHelper() {
    }

    public synchronized static AlipayHelper getInstance(Context context) {
        if (instance == null)
            instance = new AlipayHelper();
        return instance;
    }

    /**
     * 开始支付
     *
     * @param orderInfo 订单信息
     * @param callback  支付结果回掉
     */
    public void pay(final Activity activity, final String orderInfo,
                    final PayResultCallback callback) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象, 必须在子线程中调用, 等待支付完成才 return
                PayTask payTask = new PayTask(activity);
                // 调用支付接口，获取支付结果
                final String result = payTask.pay(orderInfo, true);
                // The result is parsed even when there is no callback, but it is discarded in that
                // case.
                final PayResult payResult = new PayResult(result);
                if (callback != null) {
                    // The callback is posted to the activity's UI thread so that it can touch
                    // views.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the status "9000" counts as success. Any other status,
                            // including a null one, calls onError with no result passed along.
                            if (TextUtils.equals(payResult.getResultStatus(),
                                    PAY_RESULT_SUCCESS)) {
                                // 支付成功
                                callback.onSuccess(payResult);
                            } else {
                                // 支付失败
                                callback.onError();
                            }
                        }
                    });
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Unlike pay, this builds the PayTask on the calling thread.
     */
    public String getSDKVersion(Activity activity) {
        PayTask payTask = new PayTask(activity);
        return payTask.getVersion();
    }

    /**
     * 支付结果回调抽象类<br/>
     * onError() 指支付宝支付失败 <br/>
     */
    public static abstract class PayResultCallback {
        public abstract void onSuccess(PayResult result);

        public abstract void onError();
    }
}
