package com.ixrolix.beehive.requestEntity

/**
 * 续订套餐: the plan to renew with, and the user's subscription.
 */
data class RenewOrderRequest(var packageDetailId: Int, var userPackageId: Int) : BaseRequest()
