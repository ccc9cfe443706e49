// Stand-in for com.tencent.mm.sdk.modelpay.PayReq,
// part of a stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves.
// Billing: the signed payment order the app fills in and hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
