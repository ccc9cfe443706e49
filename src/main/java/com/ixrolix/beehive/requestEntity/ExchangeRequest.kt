/*
 * Request carrying a goods id, with the inherited mobile number and token.
 */
package com.ixrolix.beehive.requestEntity

data class ExchangeRequest(var goodsId: Int) : BaseRequest()
