/*
 * Request carrying a coupon code, plus the inherited mobile number and token.
 */
package com.ixrolix.beehive.requestEntity

data class ActivateCouponRequest (var code: String): BaseRequest()
