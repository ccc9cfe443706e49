// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI,
// part of a stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves.
// Billing and sign-in: WeChat is not installed here, so requests are not sent (see WXAPIFactory).
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * The SDK's IWXAPI also declares handleIntent, sendResp and more; only these three exist here.
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
