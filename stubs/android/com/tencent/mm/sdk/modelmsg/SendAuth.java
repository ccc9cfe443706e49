// Stand-in for com.tencent.mm.sdk.modelmsg.SendAuth, part of a stand-in for the old WeChat SDK
// (com.tencent.mm.sdk), which no registry serves. Sign-in: the request the app fills in; WeChat
// is not installed here, so no authorisation answer ever comes back.
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Only Req exists here; the SDK's SendAuth also has Resp, which carries the code WeChat returns.
 */
public final class SendAuth {
    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }
}
