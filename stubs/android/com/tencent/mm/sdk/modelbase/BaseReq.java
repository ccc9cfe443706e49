// Stand-in for com.tencent.mm.sdk.modelbase.BaseReq,
// part of a stand-in for the old WeChat SDK (com.tencent.mm.sdk), which no registry serves.
// WeChat payment and sign-in: a request the app hands to IWXAPI.sendReq.
package com.tencent.mm.sdk.modelbase;

/**
 * Empty here, unlike the SDK's BaseReq, which carries transaction and openId fields and declares
 * getType and checkArgs.
 */
public abstract class BaseReq {
}
