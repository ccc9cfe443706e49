package com.ixrolix.beehive.requestEntity

/**
 * 押金状态 asked for a package order; no caller sets more than the user's identity.
 */
class FissionDepositRequest : BaseRequest()
