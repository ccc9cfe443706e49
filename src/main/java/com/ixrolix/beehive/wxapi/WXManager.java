/*
 * Lazily creates one process-wide IWXAPI bound to the application context and registers it with
 * APP_ID on first use. instance() is synchronized, so concurrent first calls create it only once.
 * The two other methods pass straight through to the SDK.
 */
package com.ixrolix.beehive.wxapi;

import com.ixrolix.beehive.base.application.MApplication;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat handle (old com.tencent.mm.sdk), registered with the app id, for sign-in.
 */
public class WXManager {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static WXManager instance;

    private final IWXAPI api;

    private WXManager() {
        // The third argument, true, turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(MApplication.mApplication, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static synchronized WXManager instance() {
        if (instance == null) {
            instance = new WXManager();
        }
        return instance;
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    public boolean sendReq(BaseReq req) {
        return api.sendReq(req);
    }
}
