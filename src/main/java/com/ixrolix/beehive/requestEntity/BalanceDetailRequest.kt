/*
 * Request carrying an integer type, with the inherited mobile number and token.
 */
package com.ixrolix.beehive.requestEntity

data class BalanceDetailRequest(var type: Int) : BaseRequest()
