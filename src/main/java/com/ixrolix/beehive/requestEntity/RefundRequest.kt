package com.ixrolix.beehive.requestEntity

/**
 * 申请退还押金; no caller sets more than the user's identity.
 */
class RefundRequest : BaseRequest()
