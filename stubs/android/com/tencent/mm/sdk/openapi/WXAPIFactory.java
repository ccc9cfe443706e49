// Stand-in for com.tencent.mm.sdk.openapi.WXAPIFactory,
// part of a stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves.
// Billing and sign-in answer "not installed" unless a test's own call says otherwise: then
// isWXAppInstalled() is false, registerApp and sendReq return false and nothing is sent. With
// setWXAppInstalledForTest(true), sendReq returns true and keeps the request in
// getSentRequestsForTest(); WeChat still never answers, so no payment or sign-in completes here.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static volatile boolean installedForTest;
    private static final List<BaseReq> SENT = new CopyOnWriteArrayList<>();

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * Context, appId and checkSignature are ignored here, unlike the SDK, whose API is bound to
     * that app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi();
    }

    /** Test only: makes WeChat count as installed (true) or not (false, the default). */
    public static void setWXAppInstalledForTest(boolean installed) {
        installedForTest = installed;
    }

    /** Test only: the requests sendReq accepted while WeChat counted as installed (clearable). */
    public static List<BaseReq> getSentRequestsForTest() {
        return SENT;
    }

    private static final class StandInApi implements IWXAPI {
        @Override
        public boolean isWXAppInstalled() {
            return installedForTest;
        }

        @Override
        public boolean registerApp(String appId) {
            return installedForTest;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!installedForTest) {
                Log.w("WXAPI", "WeChat is not installed here; request not sent");
                return false;
            }
            SENT.add(req);
            return true;
        }
    }
}
