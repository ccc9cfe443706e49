// Stand-in for com.tencent.mm.opensdk.modelbase.BaseReq,
// part of a stand-in for the WeChat open SDK (com.tencent.mm.opensdk): a registry serves it, but
// the build leaves it out, as billing needs answers that a run controls.
// WeChat payment and sign-in: a request the app hands to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

/**
 * Empty here, unlike the SDK's BaseReq, which carries transaction and openId fields and declares
 * getType and checkArgs.
 */
public abstract class BaseReq {
}
