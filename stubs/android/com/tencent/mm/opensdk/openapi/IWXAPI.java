// Stand-in for com.tencent.mm.opensdk.openapi.IWXAPI,
// part of a stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a registry serves it, but
// the build leaves it out, as billing needs answers that a run controls.
// Billing and sign-in: WeChat is not installed here, so requests are not sent (see WXAPIFactory).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

/**
 * The SDK's IWXAPI also declares handleIntent, sendResp and more; only these three exist here.
 */
public interface IWXAPI {
    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);
}
