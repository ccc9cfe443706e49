// Stand-in for com.tencent.mm.opensdk.modelpay.PayReq,
// part of a stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a registry serves it, but
// the build leaves it out, as billing needs answers that a run controls.
// Billing: the signed payment order the app fills in and hands to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
