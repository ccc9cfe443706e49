/*
 * Request carrying an order id, a star count and comment text, plus credentials.
 */
package com.ixrolix.beehive.requestEntity

data class CommentRequest(var orderId: Int, var star: Int, var Comment: String) : BaseRequest()
